/*
 * Paged goods response; e.g. totalHits 45 with page_size 20 spans three pages, and camelCase
 * totalHits needs a key spelled the same.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SeasonEntry extends BaseResponse
{
    public int page_no;
    public int page_size;

    public int totalHits;

    public List<HomePageEntry.GoodItem> item_list;

}
