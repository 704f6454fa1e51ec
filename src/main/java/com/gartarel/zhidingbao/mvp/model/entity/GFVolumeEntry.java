/*
 * One volume choice for a filter list, with a local isChecked flag. GFVolumeEntryResponse carries
 * the list as volume_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class GFVolumeEntry {

    public String volume_name;
    public String volume_num;

    public boolean isChecked;

    /**
     * Sets only the name, leaving volume_num null.
     */
    public GFVolumeEntry (String volume_name) {
        this.volume_name = volume_name;
    }

    public static class GFVolumeEntryResponse extends BaseResponse {
        public List<GFVolumeEntry> volume_list;
    }
}
