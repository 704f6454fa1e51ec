/*
 * Shows the out-of-stock items of a pre-order response in a list and lets the user choose how to
 * go on. initViews creates the adapter, and setData needs it. setData stores the response, fills
 * the list and the count, and then decides which of the two "continue" buttons to show. That
 * choice depends on the logged-in user type, the current dealer's order_type, the adapter's
 * promotion check and the order item count. Each button click hands the stored response to the
 * registered listener and then dismisses.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.listener.IOnCartGoodLackListener;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodLackAdapter;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.view.BaseDialog;

public class CartGoodLackDialog extends BaseDialog {

    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(R.id.bt_back)
    Button bt_back;
    @BindView(com.gartarel.zhidingbao.R.id.bt_contine_yd)
    Button bt_contine_yd;
    @BindView(com.gartarel.zhidingbao.R.id.bt_contine_kc)
    Button bt_contine_kc;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Assigned only in initViews, so setData works only after the views have been initialised.
     */
    private GoodLackAdapter adapter;
    /**
     * Kept from setData and passed unchanged to every listener callback. It is still null if a
     * button is clicked before setData has run.
     */
    private PreOrderNewResponse orderNewResponse;
    private IOnCartGoodLackListener iOnCartGoodLackListener;

    public CartGoodLackDialog(Context context) {
        super(context);
    }

    public CartGoodLackDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CartGoodLackDialog(Context context, boolean cancelable,
                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return com.gartarel.zhidingbao.R.layout.dialog_cart_good_lack;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(linearLayout);
        rl_recycler.setAdapter(adapter = new GoodLackAdapter());
    }

    /**
     * iv_close has no field but is still wired here. The two continue buttons and bt_back notify
     * the listener only when one is set, but they dismiss in either case, so the dialog closes
     * even with no listener.
     */
    @OnClick({R.id.bt_back, com.gartarel.zhidingbao.R.id.bt_contine_kc, com.gartarel.zhidingbao.R.id.bt_contine_yd, com.gartarel.zhidingbao.R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.gartarel.zhidingbao.R.id.bt_contine_kc:
                if (iOnCartGoodLackListener != null) {
                    iOnCartGoodLackListener.onClickGoodNotEnougnContinueByKC(orderNewResponse);
                }
                dismiss();
                break;
            case com.gartarel.zhidingbao.R.id.bt_contine_yd:
                if (iOnCartGoodLackListener != null) {
                    iOnCartGoodLackListener.onClickGoodNotEnougnContinueByYD(orderNewResponse);
                }
                dismiss();
                break;
            // The close icon dismisses without any callback, while bt_back reports a cancel
            // through onClickGoodNotEnougnCancel.
            case com.gartarel.zhidingbao.R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_back:
                if (iOnCartGoodLackListener != null) {
                    iOnCartGoodLackListener.onClickGoodNotEnougnCancel(orderNewResponse);
                }
                dismiss();
                break;
        }
    }

    public void setiOnCartGoodLackListener(IOnCartGoodLackListener iOnCartGoodLackListener) {
        this.iOnCartGoodLackListener = iOnCartGoodLackListener;
    }

    public void setData(PreOrderNewResponse data) {
        this.orderNewResponse = data;

        // oos_list must be non-null here, because its size is read on the next line without a
        // check.
        adapter.setNewData(orderNewResponse.oos_list);
        // The count is the list size, so three out-of-stock entries show "共3件".
        tv_num.setText("共" + orderNewResponse.oos_list.size() + "件");

        // Both buttons start hidden, so only the cases below can show them. Any user type other
        // than KH or XSDB, and any order_type other than 1, 2 or 3, leaves both hidden.
        bt_contine_kc.setVisibility(View.GONE);
        bt_contine_yd.setVisibility(View.GONE);
        switch (UserManager.getInstance().getUserType()) {
            case KH:
            case XSDB:
                UserInfo.CurrentDT currentDT = UserManager.getInstance().getUserInfo().current_dt;
                // -1 matches no case. A null current_dt or a non-numeric order_type throws inside
                // the try and leaves -1, which hides both buttons.
                int order_type = -1;
                try {
                    order_type = Integer.parseInt(currentDT.order_type);
                } catch (Exception e) {
                }
                // order_type decides which "continue" buttons the current dealer allows
                switch (order_type) {
                    // Type 1 can only show the kc button. The if/else below sets its final state,
                    // so kc is visible exactly when pormHeaderNumIsNull() returns true.
                    case 1:
                        bt_contine_kc.setVisibility(View.VISIBLE);

                        if(adapter.pormHeaderNumIsNull()){
                            bt_contine_kc.setVisibility(View.VISIBLE);
                        } else {
                            bt_contine_kc.setVisibility(View.GONE);
                        }

                        break;
                    // Type 2 always shows the yd button and leaves kc hidden.
                    case 2:
                        bt_contine_yd.setVisibility(View.VISIBLE);

                        break;
                    // Type 3 always shows yd and adds kc only when pormHeaderNumIsNull() is true.
                    // For example, a false check leaves yd as the only choice.
                    case 3:

                        if(adapter.pormHeaderNumIsNull()){
                            bt_contine_kc.setVisibility(View.VISIBLE);
                            bt_contine_yd.setVisibility(View.VISIBLE);
                        } else {
                            bt_contine_kc.setVisibility(View.GONE);
                            bt_contine_yd.setVisibility(View.VISIBLE);
                        }

                        break;
                }
                break;
        }
        // This runs after the switch, so it overrides every case above. With zero order items kc
        // is hidden whatever was chosen, while yd keeps its state.
        if (data.order_item_count == 0) {
            bt_contine_kc.setVisibility(View.GONE);
        }
    }
}
