/*
 * One ordered item with its last and this piece quantities and a bar code. ResponseResult returns
 * a list of these along with a monthly value.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomerOrderItemBean{

    public String item_id;
    public String item_num;
    public String item_name;
    public String last_piece_quantity;
    public String this_piece_quantity;
    public String bill_date;
    public String bill_count;
    public String piece_bar_code;
    /**
     * Starts as false, not null.
     */
    public Boolean isSelect = false;

    public static class ResponseResult extends BaseResponse {
        public List<CustomerOrderItemBean> order_item_list;
        public String monthly;
    }
}
