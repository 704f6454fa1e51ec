/*
 * Shows the goods summary of an order confirmation page: up to four product thumbnails and the
 * number of line entries. setOrderResponse stores the response, and setData rebuilds realGoodList
 * from ui_buy_item_list with positive-quantity items first. setGoodImages then shows images for
 * the first four entries. Tapping the goods row opens a reused dialog with the full reordered
 * list.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils;
import com.norvezo.moduleresource.utils.CalculateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PreOrderPayGoodInfoView extends LinearLayout {

    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private Context mContext;
    private PreOrderNewResponse orderNewResponse;

    //实际的订单商品清单
    private LinkedList<SearchGoodResponse.SearchGoodItem> realGoodList;

    public PreOrderPayGoodInfoView(Context context) {
        this(context, null);
    }
    public PreOrderPayGoodInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PreOrderPayGoodInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_pre_order_good_info, this, true);
        // With attachToRoot true, inflate returns this view, so the fields are bound on this
        // instance with the view acting as its own lookup root.
        ButterKnife.bind(view);
        initViews();
    }

    /**
     * 初始化时先隐藏全部商品图片
     */
    public void initViews() {
        // INVISIBLE keeps each image's layout space, so the visible thumbnails stay in fixed
        // slots.
        iv_image1.setVisibility(View.INVISIBLE);
        iv_image2.setVisibility(View.INVISIBLE);
        iv_image3.setVisibility(View.INVISIBLE);
        iv_image4.setVisibility(View.INVISIBLE);
    }

    private List<SearchGoodResponse.SearchGoodItem> testDatas() {
        List<SearchGoodResponse.SearchGoodItem> list = new ArrayList<>();
        for (int i = 0; i < 2; i ++) {
            list.add(new SearchGoodResponse.SearchGoodItem());
        }
        return list;
    }

    private void setGoodImages(List<SearchGoodResponse.SearchGoodItem> list) {
        // Hides all four images first, so a shorter list after a refresh leaves no old thumbnail
        // showing. Slot n is shown only when the list has more than n entries; for example, three
        // items fill slots 1 to 3 and leave slot 4 hidden. Each image falls back to
        // ic_good_default.
        initViews();
        if (list == null || list.size() == 0) return;

        if (list.size() > 0) {
            iv_image1.setVisibility(View.VISIBLE);
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(list.get(0).item_img, 2), iv_image1, com.gartarel.zhidingbao.R.mipmap.ic_good_default);
        }

        if (list.size() > 1) {
            iv_image2.setVisibility(View.VISIBLE);
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(list.get(1).item_img, 2), iv_image2, com.gartarel.zhidingbao.R.mipmap.ic_good_default);
        }

        if (list.size() > 2) {
            iv_image3.setVisibility(View.VISIBLE);
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(list.get(2).item_img, 2), iv_image3, com.gartarel.zhidingbao.R.mipmap.ic_good_default);
        }

        if (list.size() > 3) {
            iv_image4.setVisibility(View.VISIBLE);
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(list.get(3).item_img, 2), iv_image4, com.gartarel.zhidingbao.R.mipmap.ic_good_default);
        }
    }

    @OnClick(com.gartarel.zhidingbao.R.id.ll_good_list)
    public void onClickViews(View view) {
        switch (view.getId()) {
            case com.gartarel.zhidingbao.R.id.ll_good_list:
                // Passes the list object itself, which setData later clears and refills in place
                // rather than replacing.
                preOrderGoodListDialog().setData(realGoodList, 1);
                preOrderGoodListDialog().show();
                break;
        }
    }

    //从外面传进来PreOrderNewResponse 结果 setData()
    public void setOrderResponse(PreOrderNewResponse response) {
        this.orderNewResponse = response;

        setData();
    }

    /**
     * 为了保证跟外面的数据统一，所以也需要setData() 一遍，保证数据一致
     */
    private void setData() {
        // Keeps the same list instance across calls, clearing it instead of allocating a new one.
        if (realGoodList == null) {
            realGoodList = new LinkedList<>();
        } else {
            realGoodList.clear();
        }

        //重新计算商品的展示条目
        if (orderNewResponse.ui_buy_item_list != null && orderNewResponse.ui_buy_item_list.size() > 0) {

            // positiveCount marks where the next positive item is inserted, so both groups keep
            // their input order. For example, quantities 0, 2, -1, 3 become 2, 3, 0, -1.
            int positiveCount = 0;
            for (int i = 0; i < orderNewResponse.ui_buy_item_list.size(); i ++) {
                SearchGoodResponse.SearchGoodItem goodItem = orderNewResponse.ui_buy_item_list.get(i);
                //数量大于0的商品排在前面，其余排在后面
                if ((new BigDecimal(goodItem.quantity)).compareTo(BigDecimal.ZERO) == 1) {
                    realGoodList.add(positiveCount++, goodItem);
                }
                else {
                    realGoodList.addLast(goodItem);
                }
            }

        }

        setGoodImages(realGoodList);

        // Shows the number of entries, not the summed quantities; an empty response shows 0.
        tv_num.setText(String.valueOf(realGoodList.size()));
    }

    private PreOrderGoodListDialog preOrderGoodListDialog;
    private PreOrderGoodListDialog preOrderGoodListDialog() {
        if (preOrderGoodListDialog == null) {
            preOrderGoodListDialog = new PreOrderGoodListDialog(mContext);
        }
        return preOrderGoodListDialog;
    }

    //计算商品的个数
    private String getGoodCount(List<SearchGoodResponse.SearchGoodItem> list) {

        // Sums the quantities with CalculateUtils.add starting from "0", then passes the result
        // through filterZero. A null or empty list returns "0".
        String goodCount = "0";

        if (list == null || list.size() == 0) return goodCount;

        for (int i = 0; i < list.size(); i ++) {
            goodCount = CalculateUtils.add(goodCount, list.get(i).quantity, 2);
        }

        goodCount = CalculateUtils.filterZero(goodCount);

        return goodCount;
    }
}
