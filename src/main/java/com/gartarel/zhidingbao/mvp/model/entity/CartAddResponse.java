/*
 * Extends BaseResponse with cart fields. miss_item_count starts as "0", so it reads "0" rather
 * than null when left unset.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class CartAddResponse extends BaseResponse {
    public int cart_items_count;
    public String miss_item_count = "0";
    public String miss_item_msg;
    public String cart_load_mask;
}
