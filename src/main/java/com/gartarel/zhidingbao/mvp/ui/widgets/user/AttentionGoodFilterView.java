/*
 * Provides a filter bar for a list of followed goods, with three mutually exclusive sort tabs and
 * two drop-down filters, category and stock. Tab clicks arrive through onClickViews, which
 * recolours the tabs and forwards them to the IOnAttentionGoodFilterListener set by the host. The
 * two drop-downs are AttentionStockFilterPopView instances created lazily on first use. A choice
 * in either is stored in this view, relabels its tab and is forwarded; the popup's dismiss
 * callback then recolours the tab from that stored choice. Category items come from the host
 * through setCategoryData, while the stock options are built locally.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.user;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnAttentionStockFilterListener;
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry;

import java.util.ArrayList;
import java.util.List;

public class AttentionGoodFilterView extends LinearLayout {

	private Context mContext;

	/**
	 * Category drop-down, null until attentionCateFilterPopView() first builds it, so reach it
	 * only through that method.
	 */
	private AttentionStockFilterPopView attentionCateFilterPopView;
	/**
	 * Stock drop-down, built lazily by attentionStockFilterPopView() in the same way.
	 */
	private AttentionStockFilterPopView attentionStockFilterPopView;

	/**
	 * Callbacks to the host: one per sort tab, plus the chosen item for each drop-down. That item
	 * may be null or carry an empty category_num, which this view treats as cleared.
	 */
	public interface IOnAttentionGoodFilterListener {

		void onFilterDefault();
		void onFilterPrice();
		void onFilterPromotion();
		void onFilterCategory(AttentionGoodEntry.AttentionCateItem item);
		void onFilterStock(AttentionGoodEntry.AttentionCateItem item);


	}

	/**
	 * Host callback; every notification below is skipped while it is null.
	 */
	private IOnAttentionGoodFilterListener iOnAttentionGoodFilterListener;

	/**
	 * Selection markers for the three sort tabs: a click sets its own marker to 0 and the other
	 * two to -1, so at most one is 0 at a time.
	 */
	private int defaultType = -1;
	private int priceType = -1;
	private int promitionType = -1;
	private View checkedView;
	/**
	 * Last item chosen in each drop-down; it decides the tab colour on dismiss and which item is
	 * pre-checked when data is set.
	 */
	private AttentionGoodEntry.AttentionCateItem atCateFilteritem,atStockFilteritem;

	@BindView(R.id.ll_default_sort)
	LinearLayout ll_default_sort;
	@BindView(com.gartarel.liduoquan.R.id.tv_default)
	TextView tv_default;
	@BindView(com.gartarel.liduoquan.R.id.ll_price_sort)
	LinearLayout ll_price_sort;
	@BindView(com.gartarel.liduoquan.R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.ll_promotion_sort)
	LinearLayout ll_promotion_sort;
	@BindView(R.id.tv_promotion)
	TextView tv_promotion;
	@BindView(R.id.iv_arrow_category)
	ImageView iv_arrow_category;
	@BindView(R.id.iv_arrow_stock)
	ImageView iv_arrow_stock;
	@BindView(R.id.tv_stock)
	TextView tv_stock;
	@BindView(R.id.tv_category)
	TextView tv_category;
	public AttentionGoodFilterView(Context context) {
		this(context, null);
	}

	public AttentionGoodFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AttentionGoodFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		// Inflating with this view as root and attachToRoot true returns this view itself, so the
		// binding below fills this view's own fields.
		View viewGroup = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_filter_view_attention, this, true);
		ButterKnife.bind(viewGroup);
		initViews();
	}

	public void initViews(){
	}

	/**
	 * One handler for all five clickable areas; these ids must match the ones wired in the view
	 * binding.
	 */
	@OnClick({R.id.ll_default_sort,R.id.ll_stock_sort, com.gartarel.liduoquan.R.id.ll_price_sort, R.id.ll_promotion_sort,R.id.ll_category})
	public void onClickViews(View view) {

		switch (view.getId()) {
			// Each of the three sort cases highlights its own label in #FF7D00, resets the other
			// two labels to #333333 and resets the other two markers.
			case R.id.ll_default_sort:
				defaultType = 0;
				priceType = -1;
				promitionType = -1;
				tv_default.setTextColor(Color.parseColor("#FF7D00"));
				tv_price.setTextColor(Color.parseColor("#333333"));
				tv_promotion.setTextColor(Color.parseColor("#333333"));
				if(iOnAttentionGoodFilterListener != null){
					iOnAttentionGoodFilterListener.onFilterDefault();
				}
				break;
			case com.gartarel.liduoquan.R.id.ll_price_sort:
				defaultType = -1;
				priceType = 0;
				promitionType = -1;
				tv_default.setTextColor(Color.parseColor("#333333"));
				tv_price.setTextColor(Color.parseColor("#FF7D00"));
				tv_promotion.setTextColor(Color.parseColor("#333333"));
				if(iOnAttentionGoodFilterListener != null){
					iOnAttentionGoodFilterListener.onFilterPrice();
				}
				break;
			case R.id.ll_promotion_sort:
				defaultType = -1;
				priceType = -1;
				promitionType = 0;
				tv_default.setTextColor(Color.parseColor("#333333"));
				tv_price.setTextColor(Color.parseColor("#333333"));
				tv_promotion.setTextColor(Color.parseColor("#FF7D00"));
				if(iOnAttentionGoodFilterListener != null){
					iOnAttentionGoodFilterListener.onFilterPromotion();
				}
				break;
			// Opening a drop-down highlights its tab and flips its arrow 180 degrees; the dismiss
			// callback later turns the arrow back and picks the final colour.
			case R.id.ll_category:
				tv_category.setTextColor(Color.parseColor("#FF7D00"));
				iv_arrow_category.setRotation(180);
				iv_arrow_category.setColorFilter(Color.parseColor("#FF7D00"));
				// show anchors the popup under this whole bar, not under the tapped tab.
				attentionCateFilterPopView().show(this);
				break;
			case R.id.ll_stock_sort:
				tv_stock.setTextColor(Color.parseColor("#FF7D00"));
				iv_arrow_stock.setRotation(180);
				iv_arrow_stock.setColorFilter(Color.parseColor("#FF7D00"));
				attentionStockFilterPopView().show(this);
				break;
            default:

		}
	}

	public void setiOnAttentionGoodFilterListener(IOnAttentionGoodFilterListener iOnAttentionGoodFilterListener) {
		this.iOnAttentionGoodFilterListener = iOnAttentionGoodFilterListener;
	}

	public void onFilterDissmiss() {
	}

	/**
	 * Builds the category popup on the first call and wires both listeners once; later calls
	 * return the same instance, so listeners are never stacked.
	 */
	private AttentionStockFilterPopView attentionCateFilterPopView(){
		if(attentionCateFilterPopView == null){
			attentionCateFilterPopView = new AttentionStockFilterPopView(mContext);
			attentionCateFilterPopView.setiOnOrderFilterListener(new AttentionStockFilterPopView.IOnOrderFilterListener() {
				@Override
				public void onDismiss() {
					// On close the tab stays highlighted only if a real category is held; a null
					// item or one with an empty category_num counts as none.
					if (atCateFilteritem != null && !"".equalsIgnoreCase(atCateFilteritem.category_num)) {
						tv_category.setTextColor(Color.parseColor("#FF7D00"));
						iv_arrow_category.setColorFilter(Color.parseColor("#FF7D00"));
					} else {
						tv_category.setTextColor(Color.parseColor("#333333"));
						iv_arrow_category.setColorFilter(Color.parseColor("#333333"));
					}
					iv_arrow_category.setRotation(0);
				}
			});
			attentionCateFilterPopView.setiOnAttentionStockFilterListener(new IOnAttentionStockFilterListener() {
				@Override
				public void onFilterCate(AttentionGoodEntry.AttentionCateItem item) {
					// Stored first because the popup calls this before it dismisses, so onDismiss
					// above already sees the new choice.
					atCateFilteritem = item;
					if (item == null || "".equalsIgnoreCase(item.category_num)) {
						// An empty category_num resets the label to the default text "分类".
						tv_category.setText("分类");
					} else {
						tv_category.setText(atCateFilteritem.category_name);
					}
					if (iOnAttentionGoodFilterListener != null) {
						// The host receives the item as given, null included.
						iOnAttentionGoodFilterListener.onFilterCategory(item);
					}
				}
			});
		}
		return attentionCateFilterPopView;
	}

	private AttentionStockFilterPopView attentionStockFilterPopView(){
		if(attentionStockFilterPopView == null){
			attentionStockFilterPopView = new AttentionStockFilterPopView(mContext);
			// The stock options are fixed, so data is set only once, at creation;
			// atStockFilteritem is still null here because only this popup's listener assigns it.
			attentionStockFilterPopView.setData(getStockList(), atStockFilteritem);
			attentionStockFilterPopView.setiOnOrderFilterListener(new AttentionStockFilterPopView.IOnOrderFilterListener() {
				@Override
				public void onDismiss() {
					if (atStockFilteritem != null && !"".equalsIgnoreCase(atStockFilteritem.category_num)) {
						tv_stock.setTextColor(Color.parseColor("#FF7D00"));
						iv_arrow_stock.setColorFilter(Color.parseColor("#FF7D00"));
					} else {
						tv_stock.setTextColor(Color.parseColor("#333333"));
						iv_arrow_stock.setColorFilter(Color.parseColor("#333333"));
					}
					iv_arrow_stock.setRotation(0);
				}
			});
			attentionStockFilterPopView.setiOnAttentionStockFilterListener(new IOnAttentionStockFilterListener() {
				@Override
				public void onFilterCate(AttentionGoodEntry.AttentionCateItem item) {
					atStockFilteritem = item;
					if (item == null || "".equalsIgnoreCase(item.category_num)) {
						tv_stock.setText("库存");
					} else {
						tv_stock.setText(atStockFilteritem.category_name);
					}
					if (iOnAttentionGoodFilterListener != null) {
						iOnAttentionGoodFilterListener.onFilterStock(item);
					}
				}
			});
		}
		return attentionStockFilterPopView;
	}

	/**
	 * Three stock options, the first with an empty category_num, which the handlers above treat as
	 * no stock filter. A new list of new items is built on each call, so setData may change their
	 * isChecked flags.
	 */
	private List<AttentionGoodEntry.AttentionCateItem> getStockList(){
		List<AttentionGoodEntry.AttentionCateItem> list = new ArrayList<>();
		list.add(new AttentionGoodEntry.AttentionCateItem("", "全部",false));
		list.add(new AttentionGoodEntry.AttentionCateItem("N", "有库存",false));
		list.add(new AttentionGoodEntry.AttentionCateItem("Y", "无库存",false));
		return list;
	}

	public void setCategoryData(List<AttentionGoodEntry.AttentionCateItem> cateDatas) {
		// Passing the current choice re-checks it in the new list: if the held item's category_num
		// matches one in cateDatas, that item gets isChecked true and all the others false.
		attentionCateFilterPopView().setData(cateDatas, atCateFilteritem);
	}
}
