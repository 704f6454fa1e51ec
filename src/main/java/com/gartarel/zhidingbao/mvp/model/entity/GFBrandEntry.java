/*
 * One brand choice for a filter list, with a local isChecked flag that starts false.
 * GFBrandEntryResponse carries the list as brand_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class GFBrandEntry {

    public String brand_name;
    public String brand_num;
    public String sort_index;

    public boolean isChecked;

    /**
     * Sets only the name, leaving brand_num and sort_index null.
     */
    public GFBrandEntry (String brand_name) {
        this.brand_name = brand_name;
    }

    public static class GFBrandEntryResponse extends BaseResponse {
        public List<GFBrandEntry> brand_list;
    }
}
