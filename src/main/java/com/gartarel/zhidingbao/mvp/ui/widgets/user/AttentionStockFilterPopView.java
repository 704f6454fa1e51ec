/*
 * Shows a full-width drop-down list of AttentionCateItem options in a two-column grid and reports
 * the tapped item. The constructor inflates the layout, wires the grid and its click handling, and
 * records the screen height for later sizing. A caller sets both listeners and the items through
 * setData, then calls show with an anchor view. Tapping an item notifies the filter listener,
 * marks the item checked and dismisses. The dismiss override then calls the order listener's
 * onDismiss, whether the close came from an item or from a tap on the surrounding container.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.user;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnAttentionStockFilterListener;
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.AttentionGoodFilterAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.List;

public class AttentionStockFilterPopView extends PopupWindow {

	private Context mContext;
	private View mPopView;


	/**
	 * Has the same shape as PopupWindow's dismiss callback, but is stored separately and invoked
	 * from the dismiss override.
	 */
	public interface IOnOrderFilterListener extends OnDismissListener {

	}

	private RecyclerView rl_recycler_zlzq_filter;
	private LinearLayout ll_container;
	private IOnOrderFilterListener iOnOrderFilterListener;
	private IOnAttentionStockFilterListener iOnAttentionStockFilterListener;

	/**
	 * Screen height in pixels taken at construction; show subtracts from it to size the popup.
	 */
	private int height;
	/**
	 * Target dim level for the window behind; at 1.0 the dimming animation does nothing.
	 */
	private float mAlpha = 1.0f;
	private AttentionGoodFilterAdapter adapter;

	public AttentionStockFilterPopView(Context context) {
		this(context, null);
	}

	public AttentionStockFilterPopView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AttentionStockFilterPopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.mContext = context;
		View mPopView = LayoutInflater.from(context).inflate(R.layout.pop_order_att_stock,null);
		this.mPopView = mPopView;
		initViews();

		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		float density = dm.density;

		int width = dm.widthPixels;
		height = dm.heightPixels;

		this.setContentView(mPopView);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// Focusable so the popup takes touch and key input while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mypopwindow_anim_style4);

		// A transparent background keeps only the inflated layout visible.
		this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

	}

	public void initViews(){
		// Two columns; the item decoration below relies on this to know which items form the first
		// row.
		GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
		rl_recycler_zlzq_filter = (RecyclerView) mPopView.findViewById(R.id.rl_recycler_zlzq_filter);
		rl_recycler_zlzq_filter.setLayoutManager(layoutManager);
		adapter = new AttentionGoodFilterAdapter();
		rl_recycler_zlzq_filter.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				if (iOnAttentionStockFilterListener != null) {
					// The listener fires before dismiss so the owner can store the choice that its
					// onDismiss handler then reads.
					iOnAttentionStockFilterListener.onFilterCate(AttentionStockFilterPopView.this.adapter.getItem(position));
				}
				AttentionStockFilterPopView.this.adapter.setCheckedItem(position);
				AttentionStockFilterPopView.this.dismiss();
			}
		});
		rl_recycler_zlzq_filter.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int itemPosition = parent.getChildLayoutPosition(view);
				// Positions 0 and 1 make up the first row of the two-column grid and get no top
				// gap; every later item gets a 20dp gap.
				if (itemPosition != 0 &&itemPosition != 1) {
					outRect.top = AppUtils.dp2px(mContext, 20);
				}
			}
		});

		ll_container = (LinearLayout) mPopView.findViewById(com.gartarel.liduoquan.R.id.ll_container);
		// Tapping the container around the list closes the popup.
		ll_container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Sets isChecked on each item whose category_num equals the filter's, ignoring case, and
	 * clears it on the rest; with a null filter the flags are left untouched. Each item's
	 * category_num must be non-null, and the passed items themselves are changed.
	 */
	public void setData(List<AttentionGoodEntry.AttentionCateItem> arrayList, AttentionGoodEntry.AttentionCateItem filteritem) {
		if (filteritem != null) {
			for (int i = 0; i < arrayList.size(); i++) {
				if (arrayList.get(i).category_num.equalsIgnoreCase(filteritem.category_num)) {
					arrayList.get(i).isChecked = true;
				} else {
					arrayList.get(i).isChecked = false;
				}
			}
		}
		this.adapter.setNewData(arrayList);
	}

	public void show(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// For a 1920px screen and an anchor whose top is at 300 with a height of 120, the popup
		// height is 1920 - 300 - 120 = 1500, filling the space below the anchor.
		this.setHeight(height - location[1] -view.getHeight());//设置popwindow的高度是屏幕的高度减去view在屏幕的最下方
		this.showAsDropDown(view);
	}

	private void setWindowBackgroundAlpha(float alpha) {
		if (mContext == null) {
			return;
		}
		// Only an Activity has a window whose alpha this can set; other contexts are ignored.
		if (mContext instanceof Activity) {
			Window window = ((Activity) mContext).getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.alpha = alpha;
			window.setAttributes(layoutParams);
		}

	}


	@Override
	public void dismiss() {
		// The parent closes the window first, so the listener sees the popup already gone.
		super.dismiss();

		if (iOnOrderFilterListener != null) {
			iOnOrderFilterListener.onDismiss();
		}
	}

	private void showBackgroundAnimator() {
		if (mAlpha >= 1.0f) {
			return;
		}
		// Animates from fully opaque down to mAlpha over 360 ms, applying each frame to the
		// activity window.
		ValueAnimator mAnimator = ValueAnimator.ofFloat(1f, mAlpha);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float alpha = (float) animation.getAnimatedValue();
				setWindowBackgroundAlpha(alpha);
			}
		});

		mAnimator.setDuration(360);
		mAnimator.start();
	}

	public void setiOnOrderFilterListener(IOnOrderFilterListener iOnOrderFilterListener) {
		this.iOnOrderFilterListener = iOnOrderFilterListener;
	}

	public void setiOnAttentionStockFilterListener(IOnAttentionStockFilterListener iOnAttentionStockFilterListener) {
		this.iOnAttentionStockFilterListener = iOnAttentionStockFilterListener;
	}


}
