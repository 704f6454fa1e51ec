/*
 * Shows one good's image, title, bar code and price above a list of its promotions that can be
 * selected. initViews builds the list, its spacing and the row and radio-button click handling.
 * setData then sets each promotion's checked flag from its join flag, stores the good and a
 * default number, and fills both the header and the list. Both kinds of click apply the same rule:
 * before checking a PRICE promotion that is not yet checked, the adapter's getHasPriceCheckedItem
 * is called, and then setCheckedItem(position) is applied. On confirm, the listener receives the
 * stored good, the default number and the checked promotions the adapter reports at that moment.
 * The close icon dismisses without a callback. Tapping the image opens it full size.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePromotionAdapter;
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.view.BaseDialog;

import java.util.List;

public class ChooseGoodPromotionDialog extends BaseDialog {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bar_code)
    TextView tv_bar_code;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private ChoosePromotionAdapter adapter;
    /**
     * The good passed to setData as checkedGoodNum. It may be null, and then the header shows
     * placeholders and tapping the image does nothing.
     */
    private SearchGoodResponse.SearchGoodItem checkItem;
    /**
     * Handed back unchanged in onChangeProm. setData replaces a null or empty value with "N/A", so
     * the listener never receives an empty one.
     */
    private String defaultpromItemNum;
    private IOnChooseGoodPromotionListener iOnChooseGoodPromotionListener;

    public ChooseGoodPromotionDialog(Context context) {
        super(context);
    }

    public ChooseGoodPromotionDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ChooseGoodPromotionDialog(Context context, boolean cancelable,
                                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return com.gartarel.zhidingbao.R.layout.dialog_choose_good_promotion;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(linearLayout);
        rl_recycler.setAdapter(adapter = new ChoosePromotionAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view,
                                    int position) {
                // The outer field is used instead of the shadowing raw BaseQuickAdapter parameter
                // because it gives typed PromotionItem access.
                SearchGoodResponse.SearchGoodItem.PromotionItem clickItem = ChooseGoodPromotionDialog.this.adapter.getItem(position);
                // The PRICE comparison ignores case. Already checked items and other promotion
                // types go straight to setCheckedItem.
                if (!clickItem.isChecked && "PRICE".equalsIgnoreCase(clickItem.promotion_type)) {
                    ChooseGoodPromotionDialog.this.adapter.getHasPriceCheckedItem();
                }
                ChooseGoodPromotionDialog.this.adapter.setCheckedItem(position);
            }
        });
        // The rb_checked radio button repeats the row-click logic, so tapping the row or its
        // button gives the same result.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view,
                                         int position) {
                switch (view.getId()) {
                    case R.id.rb_checked:
                        SearchGoodResponse.SearchGoodItem.PromotionItem clickItem = ChooseGoodPromotionDialog.this.adapter.getItem(position);
                        if (!clickItem.isChecked && "PRICE".equalsIgnoreCase(clickItem.promotion_type)) {
                            ChooseGoodPromotionDialog.this.adapter.getHasPriceCheckedItem();
                        }
                        ChooseGoodPromotionDialog.this.adapter.setCheckedItem(position);
                        break;
                }
            }
        });
        rl_recycler.addItemDecoration(
                new RecyclerView.ItemDecoration() {

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                               RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        // Every item, the first included, gets a top gap of 10dp, converted to
                        // pixels for the screen density.
                        outRect.top = AppUtils.dp2px(mContext, 10);
                    }
                });
    }

    @OnClick({R.id.bt_confirm, com.gartarel.zhidingbao.R.id.iv_close, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if (iOnChooseGoodPromotionListener != null) {
                    // The checked items are collected only at confirm time, so the listener sees
                    // the final selection rather than each toggle.
                    List<SearchGoodResponse.SearchGoodItem.PromotionItem> data = adapter.getCheckedItem();
                    iOnChooseGoodPromotionListener.onChangeProm(checkItem, defaultpromItemNum, data);
                }
                dismiss();
                break;
            case com.gartarel.zhidingbao.R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_image:
                if (checkItem != null) {
                    // The cast needs the dialog to have been created with an Activity context.
                    RouterUtils.routeToSingleImage((Activity) mContext, checkItem.item_img);
                }
                break;
        }
    }

    public void setData(List<SearchGoodResponse.SearchGoodItem.PromotionItem> data,
                        SearchGoodResponse.SearchGoodItem checkedGoodNum,
                        String defaultpromItemNum) {
        this.checkItem = checkedGoodNum;
        this.defaultpromItemNum = defaultpromItemNum;
        if (TextUtils.isEmpty(this.defaultpromItemNum)) {
            this.defaultpromItemNum = "N/A";
        }

        // data must be non-null. This changes the caller's own PromotionItem objects: a join_flag
        // of "Y" in any case checks an item, and any other value, null included, unchecks it,
        // which discards earlier selection state.
        for (int i = 0; i < data.size(); i++) {
            if ("Y".equalsIgnoreCase(data.get(i).join_flag)) {
                data.get(i).isChecked = true;
            } else {
                data.get(i).isChecked = false;
            }
        }

        // The adapter gets the list after the flags are set, so the first draw already shows the
        // initial selection.
        adapter.setNewData(data);
        setGoodData(checkItem);
    }

    public void setGoodData(SearchGoodResponse.SearchGoodItem data) {
        if (data != null) {
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(data.item_img, iv_image, com.gartarel.zhidingbao.R.mipmap.ic_good_default);

            tv_title.setText(data.item_name);
            tv_bar_code.setText("条码：" + data.piece_bar_code);

            // The price string is the yen sign and a space, followed by CalculateUtils.div2
            // applied to net_price with "1" and 2. The numeric arguments of genalSpanableString2
            // are passed as given.
            SpannableString priceStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("\u00A5 " + CalculateUtils.div2(data.net_price, "1", 2), 1f, 1, 1.2f, 1f);
            tv_price.setText(priceStr);
        } else {
            // With a null good, every header field is reset, so nothing from a previously shown
            // good remains, and the price reads "¥ 0.00".
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder("", iv_image, com.gartarel.zhidingbao.R.mipmap.ic_good_default);

            tv_title.setText("");
            tv_bar_code.setText("条码：");
            tv_price.setText("\u00A5 0.00");
        }
    }

    public void setiOnChooseGoodPromotionListener(IOnChooseGoodPromotionListener iOnChooseGoodPromotionListener) {
        this.iOnChooseGoodPromotionListener = iOnChooseGoodPromotionListener;
    }

    /**
     * Within this class only onChangeProm is invoked, and only from the confirm button when a
     * listener is set.
     */
    public interface IOnChooseGoodPromotionListener {
        void onChangeProm(SearchGoodResponse.SearchGoodItem checkItem,
                          String defaultNum,
                          List<SearchGoodResponse.SearchGoodItem.PromotionItem> data);

        void showChangePromError(String errorMsg);
    }
}
