/*
 * One series choice for a filter list, with a local isChecked flag. GFSeriesEntryResponse carries
 * the list as series_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class GFSeriesEntry {

    public String series_name;
    public String series_num;

    public boolean isChecked;

    /**
     * Sets only the name, leaving series_num null.
     */
    public GFSeriesEntry (String series_name) {
        this.series_name = series_name;
    }

    public static class GFSeriesEntryResponse extends BaseResponse {
        public List<GFSeriesEntry> series_list;
    }
}
