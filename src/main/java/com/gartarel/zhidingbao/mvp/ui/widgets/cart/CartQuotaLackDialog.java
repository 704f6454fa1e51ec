/*
 * Lists the items from a pre-order response whose quota is short, and shows how many there are.
 * initViews creates the adapter, and setData then stores the response and fills the list. Only the
 * continue button reports to the listener, passing the stored response. The back button and the
 * close icon just dismiss the dialog. Because the listener type is shared with the stock shortage
 * dialog, this dialog uses only its quota callback, onClickGoodQuotaNotEnougnContine.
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

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnCartGoodLackListener;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.ui.adapter.QuotaLackAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

public class CartQuotaLackDialog extends BaseDialog {

    @BindView(com.gartarel.liduoquan.R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(R.id.bt_contine)
    Button bt_contine;
    @BindView(com.gartarel.liduoquan.R.id.tv_num)
    TextView tv_num;

    private QuotaLackAdapter adapter;
    /**
     * Stored by setData and passed unchanged to the continue callback. It is null if continue is
     * clicked before setData.
     */
    private PreOrderNewResponse orderNewResponse;
    private IOnCartGoodLackListener iOnCartGoodLackListener;

    public CartQuotaLackDialog(Context context) {
        super(context);
    }

    public CartQuotaLackDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CartQuotaLackDialog(Context context, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return R.layout.dialog_cart_quota_lack;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(linearLayout);
        rl_recycler.setAdapter(adapter = new QuotaLackAdapter());
    }

    /**
     * Only bt_contine triggers a callback, and the dialog is dismissed whether or not a listener
     * is registered.
     */
    @OnClick({com.gartarel.liduoquan.R.id.bt_back, R.id.bt_contine, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_contine:
                if (iOnCartGoodLackListener != null) {
                    iOnCartGoodLackListener.onClickGoodQuotaNotEnougnContine(orderNewResponse);
                }
                dismiss();
                break;
            case R.id.iv_close:
            // The close icon falls through to the back button's case, so both only dismiss.
            case com.gartarel.liduoquan.R.id.bt_back:
                dismiss();
                break;
        }
    }

    public void setiOnCartGoodLackListener(IOnCartGoodLackListener iOnCartGoodLackListener) {
        this.iOnCartGoodLackListener = iOnCartGoodLackListener;
    }

    public void setData(PreOrderNewResponse data) {
        this.orderNewResponse = data;

        adapter.setNewData(orderNewResponse.ooq_list);
        // Unlike the list handed to the adapter above, the count guards against a null ooq_list,
        // so a null list shows "共0件".
        tv_num.setText("共" + (orderNewResponse.ooq_list == null ? 0 : orderNewResponse.ooq_list.size()) + "件");

    }
}
