/*
 * Shows an order's amount breakdown and, for KH users, a switch that deducts stored refund balance
 * from what is left to pay. setOrderResponse fills in the amounts and must come before any refund
 * calculation, because checkRefundBalnce reads the stored response. Coupons passed to
 * checkPaymentType lower the payable amount used for the deduction, and the ChangeCouponEntry
 * overload drops them again. Each toggle of the switch recomputes the deduction and reports
 * getRefundBalance to the listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.listener.IPreOrderNewListener;
import com.gartarel.zhidingbao.mvp.model.entity.ChangeCouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.utils.CalculateUtils;

import java.math.BigDecimal;
import java.util.List;

public class PreOrderPayAmontInfoView extends LinearLayout {

    @BindView(R.id.tv_price_total)
    TextView tv_price_total;

    @BindView(R.id.tv_logist_fee)
    TextView tv_logist_fee;

    //优惠券
    @BindView(R.id.tv_price_sub)
    TextView tv_price_sub;

    //平台优惠券
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;

    @BindView(com.gartarel.zhidingbao.R.id.tv_team_pay_notice_1)
    TextView tv_team_pay_notice_1;

    //储值
    @BindView(R.id.ll_refund_balance)
    LinearLayout ll_refund_balance;
    @BindView(R.id.tv_refund_balance)
    TextView tv_refund_balance;
    @BindView(com.gartarel.zhidingbao.R.id.sc_use_refund_balance)
    CheckBox sc_use_refund_balance;
    @BindView(com.gartarel.zhidingbao.R.id.tv_refund_balance_notice)
    TextView tv_refund_balance_notice;

    /**
     * Read by checkRefundBalnce; it is null until setOrderResponse is called.
     */
    private PreOrderNewResponse orderNewResponse;
    private Context mContext;
    private IPreOrderNewListener iPreOrderNewListener;

    private int book_way;

    /**
     * The amount to deduct, as a decimal string. It starts at "0" in initViews and is rewritten
     * only when the switch is on and the balance is positive.
     */
    private String refund_balance;
    private boolean useRefund = false;

    /**
     * Both coupon fields are set by checkPaymentType and cleared by the ChangeCouponEntry overload
     * of setCouponChange.
     */
    private CouponEntry defaultCouponEntry;
    private List<CouponEntry> checkedLimitCoupon;

    public PreOrderPayAmontInfoView(Context context) {
        this(context, null);
    }

    public PreOrderPayAmontInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreOrderPayAmontInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(com.gartarel.zhidingbao.R.layout.layout_pre_order_amount_info,this,true);
        // inflate with attachToRoot true returns this view itself, so binding fills this object's
        // fields. initViews, called next, needs those fields already bound.
        ButterKnife.bind(view);
        initViews();
    }

    public void initViews() {
        // setChecked calls from checkPaymentType also fire this listener whenever the checked
        // state actually changes, so the listener is also notified when the payment type switches.
        sc_use_refund_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkRefundBalnce();
                if(null!= iPreOrderNewListener){
                    iPreOrderNewListener.onRefundValueChange(getRefundBalance());
                }
            }
        });

        refund_balance = "0";
        // Only KH users see the balance row. setData, checkPaymentType and the coupon overload all
        // check this visibility before they recompute.
        if(UserManager.getInstance().getUserType()== UserInfo.UserType.KH){
            ll_refund_balance.setVisibility(VISIBLE);
        }else{
            ll_refund_balance.setVisibility(GONE);
        }
    }

    public void setOrderResponse(PreOrderNewResponse response,  int book_way) {
        this.orderNewResponse = response;
        this.book_way   = book_way;

        setData();
    }

    private void setData(){
        // Each amount goes through CalculateUtils.div2 with divisor "1" and scale 2 before the
        // currency sign is added.
        tv_price_total.setText("￥"+ CalculateUtils.div2(orderNewResponse.order_amount,"1",2));
        tv_logist_fee.setText("+￥"+ CalculateUtils.div2(orderNewResponse.freight_fee,"1",2));

        tv_price_sub.setText("-￥"+ CalculateUtils.div2(orderNewResponse.discount_amount,"1",2));
        tv_coupon_price.setText("-￥"+ CalculateUtils.div2(orderNewResponse.coupon_amount,"1",2));

        // Recomputes the deduction against the new amounts, but only when the balance row is
        // shown.
        if(ll_refund_balance.getVisibility()==VISIBLE){
            checkRefundBalnce();
        }
    }

    /**
     * @param defaultCouponEntry 選中的賬戶券
     * @param checkedLimitCoupon 選中的限制券
     */
    public void checkPaymentType(PreOrderNewResponse.PaymentItem paymentItem,
                                 CouponEntry defaultCouponEntry,
                                 List<CouponEntry> checkedLimitCoupon){
        this.defaultCouponEntry = defaultCouponEntry;
        this.checkedLimitCoupon = checkedLimitCoupon;

        // A null payment item only stores the coupons and leaves the switch unchanged.
        if(null!=paymentItem){
            //储值时 默认选中储值
            if(ll_refund_balance.getVisibility()!=GONE){
                // ONLINE enables the switch and turns it on. Any other code turns it off, disables
                // it and shows -￥0.00 as the deduction.
                if("ONLINE".equalsIgnoreCase(paymentItem.code)){
                    sc_use_refund_balance.setEnabled(true);
                    sc_use_refund_balance.setChecked(true);
                    checkRefundBalnce();
                }else{
                    sc_use_refund_balance.setChecked(false);
                    sc_use_refund_balance.setEnabled(false);
                    checkRefundBalnce();

                    tv_refund_balance.setText("-￥0.00");
                }
            }
        }
    }

    /**
     * Changes only the coupon text; the deduction is not recomputed here.
     */
    public void setCouponChange(String couponAmount){
        tv_coupon_price.setText("-￥"+ CalculateUtils.div2(couponAmount,"1",2));
    }

    /**
     * 平台优惠券
     * @param changeCouponEntry
     */
    public void setCouponChange(ChangeCouponEntry changeCouponEntry){
        // Clearing both coupon fields makes the next deduction start from the full
        // pay_amount_local.
        this.defaultCouponEntry = null;
        this.checkedLimitCoupon = null;

        tv_coupon_price.setText("-￥"+ CalculateUtils.div2(changeCouponEntry.coupon_amount,"1",2));
        if(ll_refund_balance.getVisibility()==VISIBLE){
            checkRefundBalnce();
        }
    }

    public void checkRefundBalnce(){

        // Any exception, such as a null response before setOrderResponse or an amount BigDecimal
        // cannot parse, ends the update silently. Views changed before that point keep their new
        // values, and the rest stay as they were.
        try{
            String account_refund_balance = orderNewResponse.account_refund_balance;

            if(sc_use_refund_balance.isChecked()){
                useRefund = true;
                // An empty, zero or negative balance shows no deduction: the amount is hidden and
                // the notice shows the balance in grey.
                if(TextUtils.isEmpty(account_refund_balance)|| new BigDecimal(account_refund_balance).compareTo(new BigDecimal("0"))!=1){
                    tv_refund_balance.setVisibility(GONE);
                    tv_refund_balance_notice.setText("未抵扣,可用余额 ¥" + orderNewResponse.account_refund_balance);
                    tv_refund_balance_notice.setTextColor(Color.parseColor("#999999"));
                } else {

                    //用券没用券如果 用券超出 储值金额  就按储值使用 若等于储值 返回储值
                    String pal =orderNewResponse.pay_amount_local;
                    //平台券
                    if(defaultCouponEntry!=null){
                        // pal starts as pay_amount_local and is lowered first by the account
                        // coupon, then by the sum of limit coupons whose coupon_select is Y. It is
                        // clamped at 0 after each step.
                        pal   = CalculateUtils.sub(orderNewResponse.pay_amount_local, defaultCouponEntry.coupon_amount);
                        if(new BigDecimal(pal).compareTo(BigDecimal.ZERO)==-1){
                            pal = "0";
                        }
                    }
                    //限制券
                    if(checkedLimitCoupon!=null && checkedLimitCoupon.size()>0){
                        String limitCouponAmount = "0";
                        for(int i=0; i<checkedLimitCoupon.size();i++){
                            if("Y".equalsIgnoreCase(checkedLimitCoupon.get(i).coupon_select)){
                                limitCouponAmount = CalculateUtils.add(limitCouponAmount, checkedLimitCoupon.get(i).coupon_amount, 2);
                            }
                        }
                        if(new BigDecimal(limitCouponAmount).compareTo(BigDecimal.ZERO)==1){
                            pal   = CalculateUtils.sub(pal, limitCouponAmount);
                            if(new BigDecimal(pal).compareTo(BigDecimal.ZERO)==-1){
                                pal = "0";
                            }
                        }
                    }

                    //实际支付金额不小于储值余额时 抵扣全部余额; 否则按实际支付金额抵扣
                    if(new BigDecimal(pal).compareTo(new BigDecimal(account_refund_balance))> -1){
                        tv_refund_balance.setText("-￥" + account_refund_balance);
                        refund_balance = account_refund_balance;
                    } else {
                        refund_balance = pal;
                        tv_refund_balance.setText("-￥" + CalculateUtils.filterZero(pal));
                    }

                    tv_refund_balance.setVisibility(VISIBLE);
                    tv_refund_balance_notice.setText("已抵扣");
                    tv_refund_balance_notice.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // When unchecked, useRefund is false and the amount view is hidden with -￥0.00 as
                // its text.
                useRefund = false;
                tv_refund_balance.setVisibility(GONE);
                tv_refund_balance_notice.setText("未抵扣,可用余额 ¥"+orderNewResponse.account_refund_balance);
                tv_refund_balance_notice.setTextColor(Color.parseColor("#999999"));
                tv_refund_balance.setText("-￥0.00");
            }
        }catch (Exception e){
        }
    }

    /**
     * Returns "0" for a null or empty value, so callers never receive null or an empty string.
     */
    public String getRefundBalance() {
        if(TextUtils.isEmpty(refund_balance)){
            return "0";
        }
        return refund_balance;
    }

    public boolean isUseRefund() {
        return useRefund;
    }

    @OnClick({})
    public void onClickViews(View v) {
        v.getId();
    }

    /**
     * INVISIBLE, unlike GONE, keeps the notice's space in the layout when there is no team.
     */
    public void setPayNotice(boolean hasTeam,String notice ){
        if(hasTeam){
            tv_team_pay_notice_1.setVisibility(VISIBLE);
            tv_team_pay_notice_1.setText("（"+notice + "不可使用优惠券）");
        }else{
            tv_team_pay_notice_1.setVisibility(INVISIBLE);
        }

    }

    public void setiPreOrderNewListener(IPreOrderNewListener iPreOrderNewListener) {
        this.iPreOrderNewListener = iPreOrderNewListener;
    }
}
