/*
 * Extends BaseResponse with four lists whose element types are nested inside
 * SearchGoodResponse.SearchGoodItem, so changing those nested classes changes this model.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CartGoodReplaceModel extends BaseResponse {
    public List<SearchGoodResponse.SearchGoodItem.SpeciGoodItem> product_items;
    public List<SearchGoodResponse.SearchGoodItem.SeriesItem> series_list;
    public List<SearchGoodResponse.SearchGoodItem.FlavorItem> flavor_list;
    public List<SearchGoodResponse.SearchGoodItem.VolumeItem> volume_list;

}
