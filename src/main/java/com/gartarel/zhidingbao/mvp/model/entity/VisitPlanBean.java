/*
 * Holds one planned customer visit with date, time, detail and distance text, and ResponseResult
 * returns these under visit_plan_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class VisitPlanBean {

    public String visit_plan_id;
    public String visit_plan_date;
    public String visit_plan_time;
    public String customer_id;
    public String customer_name;
    public String customer_num;
    public String visit_plan_detail;
    public String distance_text;
    // 选中标志位
    public Boolean isSelect = false;

    public static class ResponseResult extends BaseResponse {

        public List<VisitPlanBean> visit_plan_list;
    }
}
