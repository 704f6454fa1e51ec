/*
 * Shows the coupon part of an order confirmation page, with one row for a single general coupon
 * and one row for a set of restricted coupons. setOrderResponse stores the order response and
 * picks the coupons flagged as selected. setCouponData then renders each row either as a discount
 * total or as a count of available coupons. Tapping a row opens a chooser dialog that is created
 * once and reused. The dialog's choice is forwarded, together with the other row's current choice,
 * to the IPreOrderNewListener, and the stored selection changes only through setCouponChange or
 * setOrderResponse.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnOrderChooseCouponListener;
import com.gartarel.zhidingbao.listener.IPreOrderNewListener;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.norvezo.moduleresource.utils.CalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class PreOrderPayCouponInfoView extends LinearLayout {

    @BindView(R.id.tv_coupon_nomal)
    TextView tv_coupon_nomal;
    @BindView(R.id.tv_coupon_limit)
    TextView tv_coupon_limit;

    private Context mContext;
    /**
     * Set by setOrderResponse. onClickViews, setCouponData and both default getters read it
     * without a null check, so setOrderResponse must run before any of them.
     */
    private PreOrderNewResponse orderNewResponse;

    //普通优惠券
    private CouponEntry checkedCommonCoupon;
    //限品优惠券
    private List<CouponEntry> checkedLimitCoupon;

    public PreOrderPayCouponInfoView(Context context) {
        this(context, null);
    }

    public PreOrderPayCouponInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreOrderPayCouponInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_pre_order_coupon_info, this, true);
        // With attachToRoot true, inflate returns this view itself, so the fields are bound on
        // this instance with the view acting as its own lookup root.
        ButterKnife.bind(view);
        initViews();
    }

    /**
     * Empty hook, called from the constructor after the bound fields are set.
     */
    public void initViews() {

    }

    @OnClick({R.id.ll_coupon_common, R.id.ll_coupon_limit})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon_common:
                // A row opens its dialog only when the response holds at least one coupon of that
                // kind, matched or unmatched; otherwise the tap does nothing.
                if ((orderNewResponse.general_coupon_list != null && orderNewResponse.general_coupon_list.size() > 0)
                        || (orderNewResponse.unmatched_general_coupon_list != null && orderNewResponse.unmatched_general_coupon_list.size() > 0))
                {
                    // The dialog gets the current choice so it can mark it; the same dialog
                    // instance is reused on every tap.
                    preOrderChooseCouponDialog().setData(orderNewResponse, checkedCommonCoupon);
                    preOrderChooseCouponDialog().show();
                }
                break;
            case R.id.ll_coupon_limit:
                if ((orderNewResponse.restrict_coupon_list != null && orderNewResponse.restrict_coupon_list.size() > 0)
                        || (orderNewResponse.unmatched_restrict_coupon_list != null && orderNewResponse.unmatched_restrict_coupon_list.size() > 0))
                {
                    preOrderChooseLimitCouponDialog().setData(orderNewResponse, checkedLimitCoupon);
                    preOrderChooseLimitCouponDialog().show();
                }
                break;
        }
    }

    private PreOrderChooseCouponDialog preOrderChooseCouponDialog;
    /**
     * Creates the dialog on first use and attaches the shared choice callback at that moment.
     */
    private PreOrderChooseCouponDialog preOrderChooseCouponDialog() {
        if (preOrderChooseCouponDialog == null) {
            preOrderChooseCouponDialog = new PreOrderChooseCouponDialog(mContext);
            preOrderChooseCouponDialog.setiOnOrderChooseCouponListener(iOnOrderChooseCouponListener);
        }
        return preOrderChooseCouponDialog;
    }

    private PreOrderChooseLimitCouponDialog preOrderChooseLimitCouponDialog;
    private PreOrderChooseLimitCouponDialog preOrderChooseLimitCouponDialog() {
        if (preOrderChooseLimitCouponDialog == null) {
            preOrderChooseLimitCouponDialog = new PreOrderChooseLimitCouponDialog(mContext);
            preOrderChooseLimitCouponDialog.setiOnOrderChooseCouponListener(iOnOrderChooseCouponListener);
        }
        return preOrderChooseLimitCouponDialog;
    }

    /**
     * Callbacks from both dialogs. Each replaces only its own kind of coupon and passes the other
     * kind's current selection unchanged, so the listener receives a full pair. Neither callback
     * writes checkedCommonCoupon or checkedLimitCoupon.
     */
    private IOnOrderChooseCouponListener iOnOrderChooseCouponListener = new IOnOrderChooseCouponListener() {
        @Override
        public void onChooseCommonCoupon(CouponEntry couponEntry) {
            // If no listener has been set, the dialog's choice is dropped.
            if (iPreOrderNewListener != null) {
                iPreOrderNewListener.onCouponAmountChange(couponEntry, checkedLimitCoupon);
            }
        }

        @Override
        public void onChooseLimitCoupon(List<CouponEntry> couponEntryList) {
            if (iPreOrderNewListener != null) {
                iPreOrderNewListener.onCouponAmountChange(checkedCommonCoupon, couponEntryList);
            }
        }
    };

    //从外面传进来PreOrderNewResponse 结果 setCouponData()
    public void setOrderResponse(PreOrderNewResponse response) {
        this.orderNewResponse = response;

        /**
         * 默认选中 coupon_select 为 Y 的优惠券
         */
        if (orderNewResponse.general_coupon_list != null && orderNewResponse.general_coupon_list.size() > 0) {
            // Only the first general coupon whose coupon_select equals Y, ignoring case, becomes
            // the default; for example, flags N, y, Y pick the second coupon.
            for (int i = 0; i < orderNewResponse.general_coupon_list.size(); i ++) {
                if ("Y".equalsIgnoreCase(orderNewResponse.general_coupon_list.get(i).coupon_select)) {
                    checkedCommonCoupon = orderNewResponse.general_coupon_list.get(i);
                    tv_coupon_nomal.setText("优惠￥" + CalculateUtils.div(checkedCommonCoupon.coupon_amount, "1", 2));
                    break;
                }
            }
        }

        if (orderNewResponse.restrict_coupon_list != null && orderNewResponse.restrict_coupon_list.size() > 0) {

            // Every restricted coupon flagged Y is selected, and their amounts are accumulated
            // with CalculateUtils.add starting from "0"; for example, flagged amounts 5 and 3.5
            // give a total of 8.5 for the label.
            checkedLimitCoupon = new ArrayList<>();
            String limitCouponAmount = "0";
            for (int i = 0; i < orderNewResponse.restrict_coupon_list.size(); i ++) {
                if ("Y".equalsIgnoreCase(orderNewResponse.restrict_coupon_list.get(i).coupon_select)) {
                    checkedLimitCoupon.add(orderNewResponse.restrict_coupon_list.get(i));
                    limitCouponAmount = CalculateUtils.add(limitCouponAmount, orderNewResponse.restrict_coupon_list.get(i).coupon_amount, 2);
                }
            }

            // The label is set here only when at least one restricted coupon is flagged.
            if (checkedLimitCoupon != null && checkedLimitCoupon.size() > 0) {
                tv_coupon_limit.setText("优惠￥" + limitCouponAmount);
            }
        }
        // setCouponData rewrites both labels and sets their colors, so it replaces the text set
        // above.
        setCouponData();
    }

    /**
     * 为了保证跟外面的数据统一，所以也需要setCouponData() 一遍，保证数据一致
     */
    private void setCouponData() {
        // With no general coupon chosen, a row that has coupons shows their count followed by the
        // "available" suffix in the lighter color; for example, three coupons show 3. With no
        // coupons at all, the text is left as it was.
        if (null == checkedCommonCoupon) {
            if (orderNewResponse.general_coupon_list != null && orderNewResponse.general_coupon_list.size() > 0) {
                tv_coupon_nomal.setText(orderNewResponse.general_coupon_list.size() + "张可用");
                tv_coupon_nomal.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            tv_coupon_nomal.setText("优惠￥" + CalculateUtils.div(checkedCommonCoupon.coupon_amount, "1", 2));
            tv_coupon_nomal.setTextColor(Color.parseColor("#333333"));
        }

        if (checkedLimitCoupon == null || checkedLimitCoupon.size() == 0) {
            if (orderNewResponse.restrict_coupon_list != null && orderNewResponse.restrict_coupon_list.size() > 0) {
                tv_coupon_limit.setText(orderNewResponse.restrict_coupon_list.size() + "张可用");
                tv_coupon_limit.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            // The restricted total is recomputed from the current list rather than from the flags,
            // so it also reflects a selection passed in through setCouponChange.
            tv_coupon_limit.setTextColor(Color.parseColor("#333333"));

            String limitCouponAmount = "0";
            if (checkedLimitCoupon != null && checkedLimitCoupon.size() > 0) {
                for (int i = 0; i < checkedLimitCoupon.size(); i ++) {
                    limitCouponAmount = CalculateUtils.add(limitCouponAmount, checkedLimitCoupon.get(i).coupon_amount, 2);
                }
                tv_coupon_limit.setText("优惠￥" + CalculateUtils.div(limitCouponAmount, "1", 2));
            }
        }
    }

    //获取优惠券编号(普通)
    public String getCommonCouponNum() {
        // Returns an empty string, not null, when no general coupon is chosen.
        return checkedCommonCoupon != null ? checkedCommonCoupon.coupon_num : "";
    }

    //获取优惠券编号(限品)，以逗号分隔
    public String getLimitCouponNum() {
        // Joins the restricted coupon numbers with commas and no trailing comma; for example, A1
        // and B2 give "A1,B2", and no selection gives "".
        StringBuffer couponNums = new StringBuffer();
        if (checkedLimitCoupon != null && checkedLimitCoupon.size() > 0) {
            for (int i = 0; i < checkedLimitCoupon.size(); i ++) {
                couponNums.append(checkedLimitCoupon.get(i).coupon_num);
                if (i != checkedLimitCoupon.size() - 1) {
                    couponNums.append(",");
                }
            }
        }
        return couponNums.toString();
    }

    //获取优惠券对象(普通)
    public CouponEntry getCommonCouponEntry() {
        // Returns the held reference itself.
        return checkedCommonCoupon;
    }
    //获取优惠券对象(限品)
    public List<CouponEntry> getLimitCouponEntry() {
        // Returns the field's own list, so changes a caller makes to it change this view's
        // selection.
        return checkedLimitCoupon;
    }

    //优惠券变化
    public void setCouponChange(CouponEntry common, List<CouponEntry> limit) {
        // Accepts null or an empty list to clear a row. The labels refresh immediately, but
        // nothing is sent to the listener.
        checkedCommonCoupon = common;
        checkedLimitCoupon = limit;
        setCouponData();
    }

    private IPreOrderNewListener iPreOrderNewListener;
    public void setiPreOrderNewListener(IPreOrderNewListener iPreOrderNewListener) {
        this.iPreOrderNewListener = iPreOrderNewListener;
    }

    //获取默认选中的普通优惠券
    public CouponEntry getCheckedDefaultCommonCoupon() {
        // Applies the same first-Y rule as setOrderResponse, but reads the response flags, not the
        // current choice.
        if (orderNewResponse.general_coupon_list != null && orderNewResponse.general_coupon_list.size() > 0) {
            for (int i = 0; i < orderNewResponse.general_coupon_list.size(); i ++) {
                if ("Y".equalsIgnoreCase(orderNewResponse.general_coupon_list.get(i).coupon_select)) {
                    return orderNewResponse.general_coupon_list.get(i);
                }
            }
        }
        return null;
    }

    //获取默认选中的限品优惠券
    public List<CouponEntry> getCheckedDefaultLimitCoupon() {
        // Returns null when the response has no restricted coupons, and an empty list when it has
        // some but none is flagged Y.
        if (orderNewResponse.restrict_coupon_list != null && orderNewResponse.restrict_coupon_list.size() > 0) {
            List<CouponEntry> list = new ArrayList<>();
            for (int i = 0; i < orderNewResponse.restrict_coupon_list.size(); i ++) {
                if ("Y".equalsIgnoreCase(orderNewResponse.restrict_coupon_list.get(i).coupon_select)) {
                    list.add(orderNewResponse.restrict_coupon_list.get(i));
                }
            }
            return list;
        }
        return null;
    }
}
