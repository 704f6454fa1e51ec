/*
 * Records one visit by a user to a customer: visit_index, order_count, date and begin and end
 * times, all as strings. VisitorEntryResponse lists these under visit_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class VisitorEntry {

    public String user_num;
    public String user_name;
    public String customer_num;
    public String customer_name;
    public String visit_index;
    public String order_count;
    public String date;
    public String time_begin;
    public String time_end;


    public static class VisitorEntryResponse extends BaseResponse{

        public List<VisitorEntry> visit_list;
    }
}
