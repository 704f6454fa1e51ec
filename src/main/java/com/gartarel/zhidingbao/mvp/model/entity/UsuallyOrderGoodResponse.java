/*
 * Wraps a list of SearchGoodItem under item_list alongside the common BaseResponse fields.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class UsuallyOrderGoodResponse extends BaseResponse {

    public List<SearchGoodResponse.SearchGoodItem> item_list;
}
