/*
 * Pairs a collection name with its image strings, and StoreMaterialResponse returns a list of
 * these under data_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class StoreMaterialEntry {

    public String collection_name;
    public List<String> img_list;

    public static class StoreMaterialResponse extends BaseResponse {
        public List<StoreMaterialEntry> data_list;
    }
}
