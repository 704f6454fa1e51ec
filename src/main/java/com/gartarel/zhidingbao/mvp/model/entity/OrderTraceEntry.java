/*
 * Delivery trace of an order grouped into steps: the response gives the delivery date and a step
 * list, and each step holds a title and time-stamped items with delivery person and driver
 * contacts.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class OrderTraceEntry {
    // 订单物流信息
    public String producer;
    public String title;//配送流程
    public List<OrderTraceItem> trace_list;
    public boolean showFirstDivider = true; // list 第一个item是否显示分割线

    public static class OrderTraceEntryResponse extends BaseResponse {
        public String trans_date; //配送时间
        public List<OrderTraceEntry> step_list;
    }

    public static class OrderTraceItem {
        public String desc;//配送流程时间节点
        public String time;//配送流程时间
        public String deliveryman_name;//配送员名称
        public String deliveryman_phone;//配送员手机号
        public String driver_name;//司机名称
        public String driver_phone;//司机手机号


        /**
         * These display flags default to a dot, a trailing divider and normal text; callers change
         * them per item.
         */
        public boolean showDot = true; // 是否显示圆点
        public boolean showLastDivider = true; // list 最后一个item是否显示分割线
        public boolean showDeepGrayTextColor = false; // 文字是否显示深灰色
    }
}
