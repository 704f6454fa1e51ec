/*
 * Saved delivery address with contact details and region names and codes from province down to the
 * lv4 and lv5 levels, all as strings including def_flag; the entry is declared Serializable and
 * the nested response wraps a list of them.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReceiveAddreEntry implements Serializable
{
    public String contact_name;
    public String phone_mobile;
    public String province_name;
    public String city_name;
    public String district_name;
    public String region_name;
    public String addr;
    public String addr_id;
    public String region_num;
    public String province_num;
    public String city_num;
    public String district_num;

    public String region_num_lv4;
    public String region_name_lv4;
    public String region_num_lv5;
    public String region_name_lv5;
    public String def_flag;
    /**
     * Unlike the outer entry, this wrapper does not declare Serializable.
     */
    public static class ReceiveAddreEntryResponse extends BaseResponse
    {
        public List<ReceiveAddreEntry> addr_list;
    }
}
