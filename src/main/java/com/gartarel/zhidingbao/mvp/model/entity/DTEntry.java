/*
 * Deserialized shape of one dt record with its settings, plus a response wrapper whose
 * show_dt_list holds the records. Every value arrives as a String, including hours and flags, so
 * any numeric use needs parsing first.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DTEntry {

    public String account_num;
    public String account_type;
    public String dt_address;
    public String dt_desc;
    public String dt_icon;
    public String dt_img;
    public String dt_name;
    public String dt_num;
    public String dt_qq;
    public String dt_service_call;
    public String dt_short_name;
    public String dt_type;
    public String dt_web_site;

    /**
     * Left null unless the payload sets it, so readers of the nested settings must check it first.
     */
    public DTEntrySetting dt_settings;

    public static class DTEntrySetting {
        public String load_inv;

        public String order;
        public String order_hours1;
        public String order_hours2;
        public String order_hours3;
    }

    public static class DTEntryResponse extends BaseResponse {
        public List<DTEntry> show_dt_list;
    }
}
