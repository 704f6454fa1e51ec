/*
 * Shows a dialog listing the out-of-stock goods from a submit response, and lets the user go back
 * to the cart, close it, or continue ordering. initViews builds the adapter that setData later
 * fills, so setData must run after initViews. setData also keeps the response so that the continue
 * click can pass it to the listener. It decides whether the continue button shows from the list
 * size and two checks on the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnPreOrderGoodLackListener;
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse;
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodLackAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

public class PreOrderGoodLackDialog extends BaseDialog {

    @BindView(R.id.bt_contine)
    Button bt_contine;
    @BindView(com.gartarel.liduoquan.R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(com.gartarel.liduoquan.R.id.tv_num)
    TextView tv_num;

    /**
     * Created in initViews and used directly by setData, so it is null until initViews has run.
     */
    private GoodLackAdapter adapter;
    private IOnPreOrderGoodLackListener iOnPreOrderGoodLackListener;
    /**
     * Set only by setData and passed back unchanged on continue; it is null if setData never ran.
     */
    private SubmitCardResponse orderNewResponse;


    public PreOrderGoodLackDialog(Context context) {
        super(context);
    }

    public PreOrderGoodLackDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PreOrderGoodLackDialog(Context context, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public int getView() {
        return R.layout.dialog_preorder_good_lack;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        adapter = new GoodLackAdapter();
        rl_recycler.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close, com.gartarel.liduoquan.R.id.bt_back, R.id.bt_contine})
    public void onClick(View view) {
        int id = view.getId();
        // Back dismisses before it notifies, while continue notifies before it dismisses; the
        // close icon only dismisses and sends no callback.
        if (id == com.gartarel.liduoquan.R.id.bt_back) {
            dismiss();
            if (null != iOnPreOrderGoodLackListener) {
                iOnPreOrderGoodLackListener.onClickBackCart();
            }
        } else if (id == R.id.bt_contine) {
            if (null != iOnPreOrderGoodLackListener) {
                iOnPreOrderGoodLackListener.onClickGoodNotEnougnContinue(orderNewResponse);
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * 库存不足点击 继续下单按钮
     */
    public void setiOnPreOrderGoodLackListener(IOnPreOrderGoodLackListener iOnPreOrderGoodLackListener) {
        this.iOnPreOrderGoodLackListener = iOnPreOrderGoodLackListener;
    }



    public void setData(SubmitCardResponse preOrderNewResponse){
        this.orderNewResponse = preOrderNewResponse;
        // oos_list must be non-null, because this line and the count below both call into it.
        // Example: a list of 3 items shows 共3件.
        adapter.setNewData(orderNewResponse.oos_list);
        tv_num.setText("共"+orderNewResponse.oos_list.size()+"件");
        //库存不足 并且没有满赠 就显示 继续按钮
        if(adapter.pormHeaderNumIsNull() && adapter.couponNumIsNull()){
            // Reached only when both adapter checks returned true, so the list size alone decides:
            // 2 items show the button and 0 hide it. If either check is false, the branch below
            // hides the button whatever the size.
            if(orderNewResponse.oos_list.size()==0){
                bt_contine.setVisibility(View.GONE);
            }else{
                bt_contine.setVisibility(View.VISIBLE);
            }
        }else{
            bt_contine.setVisibility(View.GONE);
        }
    }
}
