/*
 * Describes one balance flow record: flow id and date strings, trade number and user, type name,
 * comments, and the amount with the values before and after it. UserRefundResponse returns these
 * under flow_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class UserRefundEntry {

    public String flow_id;
    public String flow_date;
    public String flow_date_ui;
    public String flow_time_ui;
    public String trade_no;
    public String trade_user_name;
    public String trans_type_name;
    public String comments;
    public String amount;
    public String amount_pre;
    public String amount_after;


    public static class UserRefundResponse extends BaseResponse{

        public List<UserRefundEntry> flow_list;
    }
}
