/*
 * Pairs an order header id with its stock_flag; ResponseResult returns those pairs as data_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class XDInventoryBean {
    public String order_header_id;
    public String stock_flag;
    public static class ResponseResult extends BaseResponse {
        public List<XDInventoryBean> data_list;
    }
}
