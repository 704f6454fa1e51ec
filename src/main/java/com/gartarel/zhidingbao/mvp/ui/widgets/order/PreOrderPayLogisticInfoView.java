/*
 * Shows and tracks the delivery choices for a pre-order: shipping method, delivery date, time
 * window, warehouse and buyer comments. setOrderResponse fills the labels from the server response
 * and seeds the date dialog, then initViews takes that dialog's default date and time as the
 * current choice. Two dialogs are created lazily, once each, and their listeners write the user's
 * pick back into the checked fields and the labels. The getters read those checked fields, and
 * fall back to fixed defaults when nothing is chosen. setOrderResponse must run before any click
 * on the shipping row, because that click reads the stored response.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ShipDateEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ShipTimeAreaEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.norvezo.moduleresource.manager.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 预下单
 * 配送信息列表
 */
public class PreOrderPayLogisticInfoView extends LinearLayout {
    /**
     * Set by setOrderResponse; onClickViews reads its shipping list when the shipping row is
     * tapped.
     */
    private PreOrderNewResponse orderNewResponse;
    private PreOrderChooseSendTypeDialog preOrderChooseSendTypeDialog;
    private PreOrderChoosSendDateDialog preOrderChoosSendDateDialog;
    /**
     * Current shipping method: the first list entry after setData, then whatever the type dialog
     * reports.
     */
    private PreOrderNewResponse.ShipItem checkedItem;
    /**
     * Current date and time window. They come from the date dialog's defaults or its callbacks,
     * and getDeliveryDate and getDeliveryAreaTime read them.
     */
    private ShipDateEntry checkedSendDate;
    private ShipTimeAreaEntry checkedSendAreaTime;

    @BindView(R.id.tv_send_type)
    TextView tv_send_type;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_time_area)
    TextView tv_time_area;

    @BindView(R.id.et_comments)
    EditText et_comments;

    @BindView(R.id.ll_choose_send_date)
    LinearLayout ll_choose_send_date;

    @BindView(com.gartarel.zhidingbao.R.id.ll_warehourse)
    LinearLayout ll_warehourse;
    @BindView(com.gartarel.zhidingbao.R.id.tv_warehourse)
    TextView tv_warehourse;
    private Context mContext;
    private int sendType = 1;

    public PreOrderPayLogisticInfoView(Context context) {
        this(context, null);
    }

    public PreOrderPayLogisticInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so inflation and binding happen once however the
     * view is built.
     */
    public PreOrderPayLogisticInfoView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot set to true, inflate returns this view itself, so the bind
        // call below fills this object's annotated fields.
        View viewGroup = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_pre_order_logistic_info,this,true);
        ButterKnife.bind(viewGroup);
        HomePageEntryV1.CurrentDT homeDT = PreferenceManager.getInstance().getHomeCurrentDT();
        // The date row shows only when the cached home data has the flag "Y", in any letter case.
        // A missing home record hides it.
        if(homeDT != null && "Y".equalsIgnoreCase(homeDT.order_delivery_date_flag)) {
            ll_choose_send_date.setVisibility(VISIBLE);
        } else {
            ll_choose_send_date.setVisibility(GONE);
        }
    }

    /**
     * Needs the date dialog to hold data first; setData calls setData on it just before calling
     * this.
     */
    public void initViews() {
        checkedSendDate = preOrderChoosSendDateDialog().getDefaultDate();
        checkedSendAreaTime = preOrderChoosSendDateDialog().getDefaultTimeArea();
        setSendTimeData();
    }

    @OnClick({R.id.ll_choose_send_date,com.gartarel.zhidingbao.R.id.ll_peisong_type
            ,com.gartarel.zhidingbao.R.id.ll_receive_date,com.gartarel.zhidingbao.R.id.ll_receive_time})
    public void onClickViews(View view) {
        // The receive-date, receive-time and choose-date rows all open the same date dialog,
        // preloaded with the current picks so it can show them.
        switch (view.getId()) {
            case com.gartarel.zhidingbao.R.id.ll_receive_date:
            case com.gartarel.zhidingbao.R.id.ll_receive_time:
            case R.id.ll_choose_send_date:
                preOrderChoosSendDateDialog().setData(checkedSendDate,checkedSendAreaTime);
                preOrderChoosSendDateDialog().show();
                break;
            case com.gartarel.zhidingbao.R.id.ll_peisong_type:
                // With an empty or null shipping list the tap does nothing.
                if(orderNewResponse.shipping_method_list != null && orderNewResponse.shipping_method_list.size() > 0) {
                    preOrderChooseSendTypeDialog().setData(orderNewResponse.shipping_method_list);
                    preOrderChooseSendTypeDialog().show();
                }
                break;
        }
    }

    /**
     * Only the non-null parts are refreshed, so a null date leaves the earlier date text in place.
     */
    private void setSendTimeData() {
        if(checkedSendDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            tv_date.setText(sdf.format(checkedSendDate.date) + " [" +  checkedSendDate.weekStr + "]");
        }
        if(checkedSendAreaTime != null) {
            tv_time_area.setText(checkedSendAreaTime.areaStr);
        }
    }

    /**
     * Lazily builds one dialog and reuses it. Its listener replaces checkedItem and the label, so
     * getShipItem returns the user's last pick.
     */
    private PreOrderChooseSendTypeDialog preOrderChooseSendTypeDialog() {
        if(preOrderChooseSendTypeDialog == null) {
            preOrderChooseSendTypeDialog = new PreOrderChooseSendTypeDialog(mContext);
            preOrderChooseSendTypeDialog.setiPreOrderChooseSendTypeListener(new PreOrderChooseSendTypeDialog.IPreOrderChooseSendTypeListener() {
                @Override
                public void onChooseSendType(PreOrderNewResponse.ShipItem sendType) {
                    checkedItem = sendType;
                    tv_send_type.setText(checkedItem.text);
                }
            });
        }
        return preOrderChooseSendTypeDialog;
    }

    /**
     * Lazily builds one date dialog. Each callback updates one field and redraws both labels
     * through setSendTimeData.
     */
    private PreOrderChoosSendDateDialog preOrderChoosSendDateDialog() {
        if(preOrderChoosSendDateDialog == null) {
            preOrderChoosSendDateDialog = new PreOrderChoosSendDateDialog(mContext);
            preOrderChoosSendDateDialog.setiPreOrderChoosSendDateListener(new PreOrderChoosSendDateDialog.IPreOrderChoosSendDateListener() {
                @Override
                public void onChooseSendDate(ShipDateEntry date) {
                    checkedSendDate = date;
                    setSendTimeData();
                }

                @Override
                public void onChooseSendTime(ShipTimeAreaEntry timeArea) {
                    checkedSendAreaTime = timeArea;
                    setSendTimeData();
                }
            });
        }
        return preOrderChoosSendDateDialog;
    }

    public void setOrderResponse(PreOrderNewResponse orderNewResponse) {
        this.orderNewResponse = orderNewResponse;
        setData();
    }

    /**
     * Fills every label from the response, then lets initViews override the date and time with the
     * dialog's defaults where they are non-null.
     */
    private void setData() {
        if(orderNewResponse.shipping_method_list != null && orderNewResponse.shipping_method_list.size() > 0) {
            checkedItem = orderNewResponse.shipping_method_list.get(0);
            tv_send_type.setText(checkedItem.text);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar cal = Calendar.getInstance();
        Date d = new Date();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
        // array. A Wednesday gives 4, so index 3, "周三".
        String[] weenDay = {"周日","周一","周二","周三","周四","周五","周六"};
        if(!TextUtils.isEmpty(orderNewResponse.delivery_date)) {
            try {
                // The delivery date is expected as yyyy-MM-dd. If parsing throws, d keeps the
                // current time, and the catch shows the date two days from now.
                d = sdf.parse(orderNewResponse.delivery_date);
                cal.setTime(d);
                tv_date.setText(sdf1.format(d) + "[" + weenDay[cal.get(Calendar.DAY_OF_WEEK) -1] + "]");
            } catch (Exception ignore) {
                cal.setTime(d);
                cal.add(Calendar.DATE,2);
                tv_date.setText(sdf1.format(cal.getTime()) + "[" + weenDay[cal.get(Calendar.DAY_OF_WEEK) -1] + "]");
            }
        } else {
            cal.setTime(d);
            cal.add(Calendar.DATE,2);
            tv_date.setText(sdf1.format(cal.getTime()) + "[" + weenDay[cal.get(Calendar.DAY_OF_WEEK) -1] + "]");
        }
        if(!TextUtils.isEmpty(orderNewResponse.ship_to_time_range)) {
            tv_time_area.setText(orderNewResponse.ship_to_time_range);
        }
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        if(warehouseEntry != null) {
            // A warehouse numbered "auto" (any case), or no stored warehouse at all, shows the
            // automatic-assignment label instead of a name.
            if("auto".equalsIgnoreCase(warehouseEntry.warehouse_num)) {
                tv_warehourse.setText("自动分配");
            } else {
                tv_warehourse.setText(warehouseEntry.warehouse_name);
            }
        } else {
            tv_warehourse.setText("自动分配");
        }
        // The warehouse row is visible only for the XSDB user type.
        switch (UserManager.getInstance().getUserType()) {
            case XSDB:
                ll_warehourse.setVisibility(VISIBLE);
                break;
            default:
                ll_warehourse.setVisibility(GONE);
                break;
        }

        // Seeds the date dialog with the server's time range and date before initViews reads its
        // defaults.
        preOrderChoosSendDateDialog().setData(orderNewResponse.ship_to_time_range,orderNewResponse.delivery_date);
        initViews();
    }

    public String getComments() {
        return et_comments.getText().toString();
    }

    /**
     * With no date chosen, returns two days after the current time, the same offset setData
     * displays when no date is given.
     */
    public Date getDeliveryDate() {
        if(checkedSendDate != null) {
            return checkedSendDate.date;
        } else {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE,2);
            return calendar.getTime();
        }
    }

    /**
     * With no window chosen, returns the fixed "9:00-19:00" window.
     */
    public String getDeliveryAreaTime() {
        if(checkedSendAreaTime != null) {
            return checkedSendAreaTime.areaStr;
        } else {
            return "9:00-19:00";
        }
    }
    /**
     * Null until setData finds a non-empty shipping list or the user picks a method.
     */
    public PreOrderNewResponse.ShipItem getShipItem() {
        return checkedItem;
    }

}
