/*
 * One manufacturer choice for a filter list, with a local isChecked flag that starts false.
 * GFManufacturerEntryResponse carries the list as manufacturer_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class GFManufacturerEntry {

    public String manufacturer_name;
    public String manufacturer_num;
    public String sort_index;

    public boolean isChecked;

    /**
     * Sets only the name, leaving manufacturer_num and sort_index null.
     */
    public GFManufacturerEntry (String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public static class GFManufacturerEntryResponse extends BaseResponse {
        public List<GFManufacturerEntry> manufacturer_list;
    }
}
