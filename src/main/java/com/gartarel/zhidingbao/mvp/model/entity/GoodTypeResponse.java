/*
 * Response wrapper that reuses HomePageEntry.CategoryItem for its category list, with a promotion
 * flag kept as a String.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class GoodTypeResponse extends BaseResponse {
    public List<HomePageEntry.CategoryItem> category_list;
    public String promotion_set_flag;
}
