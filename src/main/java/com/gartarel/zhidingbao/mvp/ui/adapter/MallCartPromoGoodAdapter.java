/*
 * Shows a cart's promotion groups as rows, each with a header, a group checkbox and a nested list
 * of its goods. It also computes totals over the groups in the adapter's data. Each bind derives a
 * group's checked state from its goods' item_select flags. Clicks on nested goods go to the
 * IOnCartPromListener along with the group's position. Totals count a good only when item_select
 * is 1, while a group shows unchecked only when one of its goods has item_select 0.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnCartPromListener;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseGoodPromotionDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseSpecificationDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvezo.moduleresource.utils.CalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class MallCartPromoGoodAdapter extends BaseQuickAdapter<CartPromResponse.CartPromItem, BaseViewHolder> {

    /**
     * Receives clicks on nested goods; while it is null those clicks are dropped.
     */
    private IOnCartPromListener iOnCartPromListener;
    private ChooseSpecificationDialog chooseSpecificationDialog;
    private ChooseGoodPromotionDialog chooseGoodPromotionDialog;

    public MallCartPromoGoodAdapter() {
        super(R.layout.item_mall_cart_promotion);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartPromResponse.CartPromItem item) {
        //分组item
        helper.setText(R.id.tv_prompt_title, TextUtils.isEmpty(item.promotion_remark) ? item.prom_header_num : item.promotion_remark);
        helper.setText(R.id.tv_promotion_explain, item.promotion_explain);

        // Recomputed from the goods on every bind, overwriting any earlier isChecked; a group with
        // no goods shows as checked.
        item.isChecked = isGroupChecked(item.item_list);

        helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item.isChecked);
        // Only "1" and "0" change tv_coudan; any other match_result leaves the visibility the
        // reused row already had.
        if ("1".equalsIgnoreCase(item.match_result)) {
            helper.setVisible(R.id.tv_coudan, false);
        } else if ("0".equalsIgnoreCase(item.match_result)) {
            helper.setVisible(R.id.tv_coudan, true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        //寻找控件
        RecyclerView rl_recycler = (RecyclerView) helper.getView(com.gartarel.liduoquan.R.id.rl_recycler);
        // A fresh layout manager and nested adapter are built on each bind, so the nested list
        // shows this group's current item_list.
        MallCartNomalGoodAdapter adapter = new MallCartNomalGoodAdapter();
        //设置布局管理器
        rl_recycler.setLayoutManager(layoutManager);
        //设置adapter
        rl_recycler.setAdapter(adapter);
        //添加数据
        adapter.setNewData(item.item_list);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SearchGoodResponse.SearchGoodItem goodItem = adapter.getItem(position);
                if (iOnCartPromListener != null) {
                    // The outer layout position is read at click time rather than bind time. The
                    // nested position selects the good within this group.
                    iOnCartPromListener.clickPromGoodByView(view.getId(), helper.getLayoutPosition(), goodItem, item);
                }
            }
        });

        // Clicks on these two views go to the outer adapter's item-child click listener, not to
        // iOnCartPromListener.
        helper.addOnClickListener(R.id.layout_checked_item_all);
        helper.addOnClickListener(R.id.ll_prom_group);

    }

    /**
     * Returns false at the first good with item_select 0. Null or empty lists, and goods with any
     * nonzero flag, count as checked.
     */
    public boolean isGroupChecked(List<SearchGoodResponse.SearchGoodItem> item_list) {
        boolean igc = true;
        if (item_list != null && item_list.size() > 0) {
            for (int i = 0; i < item_list.size(); i++) {
                if (item_list.get(i).item_select == 0) {
                    return false;
                }
            }
        }
        return igc;
    }

    /**
     * True for an empty adapter; the loop keeps scanning after the first unchecked group.
     */
    public boolean isAllChecked() {
        boolean allChecked = true;
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (!isGroupChecked(getData().get(i).item_list)) {
                    allChecked = false;
                }
            }
        }
        return allChecked;
    }

    /**
     * Sums unit_price × quantity over goods with item_select 1 across all groups, at two decimals,
     * taking mul1 and add1 as decimal product and sum. For goods 12.50 × 3 and 4.00 × 1, the total
     * runs 0.00, 37.50, 41.50. Goods with other nonzero flags look checked but are not priced.
     */
    public String getTotalPrice() {
        String totalPrice = "0.00";
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                CartPromResponse.CartPromItem promItem = getData().get(i);
                List<SearchGoodResponse.SearchGoodItem> item_list = promItem.item_list;
                if (item_list != null && item_list.size() > 0) {
                    for (int j = 0; j < item_list.size(); j++) {
                        if (item_list.get(j).item_select == 1) {
                            totalPrice = CalculateUtils.add1(totalPrice, CalculateUtils.mul1(item_list.get(j).unit_price, String.valueOf(item_list.get(j).quantity), 2), 2);
                        }
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * Adds discount_amount for each group whose match_result is "1", whether or not any of its
     * goods is selected. Stays "0.00" when no group qualifies.
     */
    public String getDiscountAmount() {
        String totalPrice = "0.00";
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                CartPromResponse.CartPromItem promItem = getData().get(i);
                if ("1".equalsIgnoreCase(promItem.match_result)) {
                    totalPrice = CalculateUtils.add1(totalPrice, promItem.discount_amount, 2);
                }
            }
        }
        return totalPrice;
    }

    /**
     * Collects selected goods in group order; every group needs a non-null item_list here.
     */
    public List<SearchGoodResponse.SearchGoodItem> getCheckedGoodItmes() {
        List<SearchGoodResponse.SearchGoodItem> items = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).item_list.size(); j++) {
                if (getData().get(i).item_list.get(j).item_select == 1) {
                    items.add(getData().get(i).item_list.get(j));
                }
            }
        }
        return items;
    }

    /**
     * Accumulates selected quantities as strings through CalculateUtils.add, starting from "0".
     */
    public String getCheckedGoodNums() {
        String totoalNum = "0";
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).item_list.size(); j++) {
                if (getData().get(i).item_list.get(j).item_select == 1) {
                    totoalNum = CalculateUtils.add(totoalNum, String.valueOf(getData().get(i).item_list.get(j).quantity), 2);
                }
            }
        }
        return totoalNum;
    }

    public void setiOnCartPromListener(IOnCartPromListener iOnCartPromListener) {
        this.iOnCartPromListener = iOnCartPromListener;
    }

    /**
     * Each group with at least one selected good becomes a new CartPromItem holding only those
     * goods and the promotion fields copied below. The remark, explanation and isChecked are not
     * carried over. The goods are the same objects placed in a new list.
     */
    public List<CartPromResponse.CartPromItem> getSubmitProm() {
        List<CartPromResponse.CartPromItem> entries = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            CartPromResponse.CartPromItem item = getData().get(i);
            CartPromResponse.CartPromItem entry = new CartPromResponse.CartPromItem();

            List<SearchGoodResponse.SearchGoodItem> subItems = getSelectedGoodByProm(item);
            // Groups with nothing selected are left out of the submission.
            if (subItems.size() == 0) {
                continue;
            }
            entry.item_list = subItems;
            entry.prom_header_num = item.prom_header_num;
            entry.promotion_type = item.promotion_type;
            entry.match_result = item.match_result;
            entry.discount_amount = item.discount_amount;
            entry.get_item_sets = item.get_item_sets;
            entry.get_item_level = item.get_item_level;
            entry.sub_dt_num = item.sub_dt_num;
            entries.add(entry);
        }
        return entries;
    }


    /**
     * Keeps goods whose item_select is exactly 1, in list order.
     */
    private List<SearchGoodResponse.SearchGoodItem> getSelectedGoodByProm(CartPromResponse.CartPromItem promItem) {
        List<SearchGoodResponse.SearchGoodItem> goodItems = new ArrayList<>();
        for (int i = 0; i < promItem.item_list.size(); i++) {
            if (promItem.item_list.get(i).item_select == 1) {
                goodItems.add(promItem.item_list.get(i));
            }
        }
        return goodItems;
    }

    /**
     * Counts every good in every group, selected or not.
     */
    public int getGoodItmeNum() {
        int count = 0;
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                count = count + getData().get(i).item_list.size();
            }
        }
        return count;
    }

}
