/*
 * Holds one coupon's dates, amounts, descriptions and status as Strings, plus client-side
 * booleans; CouponEntryResponse delivers them in coupon_list. Every field is a String or a
 * boolean, so an instance serializes whole.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adding a field of a non-serializable type here would make serializing an instance throw
 * NotSerializableException.
 */
public class CouponEntry implements Serializable {

    public static class CouponEntryResponse extends BaseResponse {
        //券
        public List<CouponEntry> coupon_list;
    }

    public String active_date_end;
    public String active_date_start;
    public String active_date_start_ui;
    public String receive_date_end;
    public String receive_date_start;
    public String coupon_type;
    public String coupon_desc;
    public String item_scope_ui;
    public String coupon_num;
    /**
     * These amounts are Strings. Compare them as numbers only after parsing, because text order
     * puts "100" before "20".
     */
    public String coupon_min_amount;
    public String coupon_amount;
    public String coupon_desc_ui;
    public String discoun_header_id;
    public String coupon_type_ui;
    public String coupon_expire_date;
    public String discoun_cust_qty;
    public String creation_date;
    public String coupon_dt_name;

    /**
     * 商品ID
     */
    public String item_nums;

    public String auto_bill_num;
    public String coupon_select;
    public String status;
    public String unmatched_msg;

    /**
     * 是否选中 默认不选中
     */
    public boolean isChecked;
    //是否展开描述
    public boolean isExpand;
    //是否已领取
    public boolean isGeted;
}
