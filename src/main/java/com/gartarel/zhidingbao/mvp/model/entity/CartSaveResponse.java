/*
 * Extends BaseResponse with an order_id String and an int cart_items_count.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class CartSaveResponse extends BaseResponse {
    public String order_id;
    public int cart_items_count;
}
