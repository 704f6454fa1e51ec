/*
 * Item-level rows: each row carries an item_key, which is the field name
 * AvailableDetailBean.RequestParam filters on, plus an int customer_count. RequestParam filters by
 * tab, date range, status and item.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class AvailableItemBean {
    public static class RequestParam {
        public String from_tab;
        public String date_start;
        public String date_end;
        public String status;
        public String item_q;
        public String item_num;
    }

    public static class ResponseResult extends BaseResponse {
        public List<AvailableItemBean> data_list;
    }

    public String item_num;
    public String item_name;
    public String piece_bar_code;
    public String piece_uom;
    public String ta_ti;
    public String item_key;
    /**
     * customer_count is an int, so it reads 0 when unset.
     */
    public int customer_count;
}
