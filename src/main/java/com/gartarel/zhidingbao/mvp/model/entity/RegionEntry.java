/*
 * One region in a flat list, with its own code, a parent_num string and an int region_level that
 * stays 0 if absent; no entry holds children, and both entry and response declare Serializable.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RegionEntry implements Serializable
{
    public String region_num;
    public String region_name;
    public String parent_num;
    public int region_level;

    public boolean isChecked;
    public static class RegionEntryResponse extends BaseResponse implements Serializable
    {
        public List<RegionEntry> region_list;
    }
}
