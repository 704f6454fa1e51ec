/*
 * Shows a goods list or a gift list in a dialog, ordered so that items with a positive quantity
 * come first and the rest follow, with a lack label on the first of those. setData rebuilds one
 * reused LinkedList and hands it to the adapter created in initViews. It also sets the title from
 * gType and a count line from the input size. Tapping an item's bar code or item number copies
 * that value to the clipboard.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderGoodNewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.view.BaseDialog;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class PreOrderGoodListDialog extends BaseDialog {

    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_good_number)
    TextView tv_good_number;


    private PreOrderGoodNewAdapter adapter;
    /**
     * The same instance is cleared and refilled by each setData call, and it is given to the
     * adapter each time.
     */
    private LinkedList<SearchGoodResponse.SearchGoodItem> goodItemLinkedList;

    //gType = 1:商品清单 ;  2:赠品清单
    private int gType = 1;

    public PreOrderGoodListDialog(Context context) {
        super(context);
    }

    public PreOrderGoodListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PreOrderGoodListDialog(Context context, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public int getView() {
        return com.gartarel.zhidingbao.R.layout.dialog_pre_order_goods;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        adapter = new PreOrderGoodNewAdapter();
        rl_recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The two ids come from different R classes; taps on any other child id do
                // nothing.
                switch (view.getId()) {
                    case R.id.tv_good_number:
                        SearchGoodResponse.SearchGoodItem goodItem= adapter.getItem(position);
                        AppUtils.clipboardString(mContext, goodItem.piece_bar_code);
                        break;
                    case com.gartarel.zhidingbao.R.id.tv_good_num:
                        SearchGoodResponse.SearchGoodItem goodItem1= adapter.getItem(position);
                        AppUtils.clipboardString(mContext, goodItem1.item_num);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({com.gartarel.zhidingbao.R.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.gartarel.zhidingbao.R.id.iv_close) {
            dismiss();
        }
    }


    public void setData(List<SearchGoodResponse.SearchGoodItem> goodItems,int gType) {

        // Created on the first call; later calls clear it so that items from the previous call
        // don't remain.
        if(null == goodItemLinkedList){
            goodItemLinkedList = new LinkedList<SearchGoodResponse.SearchGoodItem>();
        }else{
            goodItemLinkedList.clear();
        }

        // A null or empty input leaves the list empty, and the title and count are still set
        // below.
        if(null!=goodItems && goodItems.size()>0){

            boolean isShowLackLabel = false;
            int positiveCount = 0;
            for(int i=0 ; i<goodItems.size(); i++){

                SearchGoodResponse.SearchGoodItem searchSubmitCardItem = goodItems.get(i);

                // quantity must parse as a number, or this throws. Positive items keep their
                // order: input A, B (positive), C (zero) gives A, B, C.
                if(new BigDecimal(searchSubmitCardItem.quantity).compareTo(BigDecimal.ZERO)==1){
                    // positiveCount is the insertion point just past the last positive item, so
                    // positives stay ahead of every non-positive item added with addLast.
                    goodItemLinkedList.add(positiveCount++, searchSubmitCardItem);
                }else{
                    // Zero and negative quantities go to the tail. Only the first of them gets
                    // showLackLable true and every later one is set to false, so exactly one tail
                    // item carries the label. Example: quantities 2, 0, 5, -1 give 2, 5, 0
                    // (labelled), -1.
                    goodItemLinkedList.addLast(searchSubmitCardItem);
                    if(!isShowLackLabel){
                        isShowLackLabel = true;
                        searchSubmitCardItem.showLackLable = true;
                    }else{
                        searchSubmitCardItem.showLackLable = false;
                    }
                }
            }
        }

        adapter.setNewData(goodItemLinkedList);
        // A gType other than 1 or 2 is stored but leaves the title text as it was.
        this.gType = gType ;
        if(1==gType){
            tv_name.setText("商品清单");
        }else if(2==gType){
            tv_name.setText("赠品清单");
        }

        // The count is the input size, so it includes positive and non-positive items alike.
        tv_good_number.setText("共"+(null == goodItems ? 0 : goodItems.size())+"种");
    }

    /**
     * Sums every item's quantity with CalculateUtils.add at scale 2, starting from "0", then
     * passes the total through filterZero. A null or empty list returns "0" without that step.
     * Example: quantities "1.5" and "2" give a total of 3.5 in value before filterZero.
     */
    private String getGoodCount(List<SearchGoodResponse.SearchGoodItem> list) {
        String totalQuantity = "0";
        if (null != list && list.size() != 0) {
            for (int i = 0; i < list.size(); i ++) {
                String quantity = list.get(i).quantity;
                totalQuantity = CalculateUtils.add(totalQuantity, quantity, 2);
            }
            return CalculateUtils.filterZero(totalQuantity);
        } else {
            return totalQuantity;
        }
    }

}
