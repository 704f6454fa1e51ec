/*
 * Response wrapper combining promotion sets, item rows in the HomePageEntryV1.GoodItem shape, and
 * a more_items String.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class HomeDTGoodEntry extends BaseResponse {
    public List<PromSetItem> set_list;
    public List<HomePageEntryV1.GoodItem> item_list;
    public String more_items;
}
