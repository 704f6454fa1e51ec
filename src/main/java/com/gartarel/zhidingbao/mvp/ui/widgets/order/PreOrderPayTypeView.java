/*
 * Displays the payment method for a pre-order and lets the user change it. setOrderResponse stores
 * the server response and preselects the list entry whose code matches the response's
 * payment_method. Tapping the container opens a lazily created dialog with the full list, and its
 * callback updates the selection and the label and notifies an optional listener. getPaymentType
 * returns whatever is currently selected.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IPreOrderNewListener;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;

public class PreOrderPayTypeView extends LinearLayout {
    private Context mContext;
    private PreOrderNewResponse orderNewResponse;
    private PreOrderChoosePayTypeDialog preOrderChoosePayTypeDialog;
    private PreOrderNewResponse.PaymentItem checkedItem;
    private IPreOrderNewListener iPreOrderNewListener;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    public PreOrderPayTypeView(Context context) {
        this(context, null);
    }

    public PreOrderPayTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreOrderPayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewGroup = inflater.inflate(R.layout.layout_pre_order_pay_type,this,true);
        ButterKnife.bind(viewGroup);
        // Runs once during construction and currently does nothing.
        initViews();
    }

    public void initViews() {}

    @OnClick({com.gartarel.liduoquan.R.id.ll_container})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case com.gartarel.liduoquan.R.id.ll_container:
                // Opens the dialog only when the stored response has a non-empty payment list.
                // setOrderResponse must have run first.
                if(orderNewResponse.payment_method_list != null && orderNewResponse.payment_method_list.size() > 0) {
                    preOrderChoosePayTypeDialog().setData(orderNewResponse.payment_method_list);
                    preOrderChoosePayTypeDialog().show();
                }
                break;
        }
    }

    public void setOrderResponse(PreOrderNewResponse orderNewResponse) {
        this.orderNewResponse = orderNewResponse;
        setData();
    }

    private void setData() {
        // Codes are compared without regard to case, and the first match wins. If nothing matches,
        // checkedItem and the label keep their previous values.
        if(orderNewResponse.payment_method_list != null && orderNewResponse.payment_method_list.size() > 0) {
            for(int i= 0;i < orderNewResponse.payment_method_list.size();i++) {
                if(orderNewResponse.payment_method_list.get(i).code.equalsIgnoreCase(
                        orderNewResponse.payment_method)) {
                    checkedItem = orderNewResponse.payment_method_list.get(i);
                    tv_pay_type.setText(checkedItem.text);
                    return;
                }
            }
        }
    }

    /**
     * Lazily builds one dialog and reuses it. Only a choice made in the dialog notifies
     * iPreOrderNewListener; preselection in setData does not.
     */
    private PreOrderChoosePayTypeDialog preOrderChoosePayTypeDialog() {
        if(preOrderChoosePayTypeDialog == null) {
            preOrderChoosePayTypeDialog = new PreOrderChoosePayTypeDialog(mContext);
            preOrderChoosePayTypeDialog.setiPreOrderChoosePayTypeListener(new PreOrderChoosePayTypeDialog.IPreOrderChoosePayTypeListener() {
                @Override
                public void onChoosePayType(PreOrderNewResponse.PaymentItem pType) {
                    checkedItem = pType;
                    tv_pay_type.setText(checkedItem.text);
                    if(iPreOrderNewListener != null) iPreOrderNewListener.onPayTypeChanged(checkedItem);
                }
            });
        }
        return preOrderChoosePayTypeDialog;
    }

    /**
     * Null until setData finds a match or the user picks from the dialog.
     */
    public PreOrderNewResponse.PaymentItem getPaymentType() {
        return checkedItem;
    }

    /**
     * May be left unset; the dialog callback checks for null before notifying.
     */
    public void setiPreOrderNewListener(IPreOrderNewListener iPreOrderNewListener) {
        this.iPreOrderNewListener = iPreOrderNewListener;
    }
}
