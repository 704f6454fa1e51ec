/*
 * Holds one customer record with identity, contact, address, coordinates, sales region and
 * channel, settlement and shipping settings, status and store details, plus a response that lists
 * such records. Code fields such as sales_channel_num sit beside their matching name fields such
 * as sales_channel_name.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewCustomerBean implements Serializable {
    public String address;
    public String city;
    public String contact_name;
    public String customer_id;
    public String customer_name;
    public String customer_num;
    public String district;
    public String ground_push_number;
    /**
     * lat and lng are strings, so they must be parsed before any numeric use.
     */
    public String lat;
    public String lng;
    public String phone;
    public String phone_mobile;
    public String pos_number;
    public String province;
    public String region_name_lv4;
    public String region_name_lv5;
    public String sales_channel_name;
    public String sales_channel_num;
    public String sales_region_name;
    public String sales_region_num;
    public String settlement_method_my;
    public String settlement_method_my_name;
    public String shelves_number;
    public String shipping_method;
    public String shipping_method_name;
    public String status;
    public String status_name;
    public String store_area;
    public String store_type_name;
    public String store_type_num;
    public String tax_registration_num;
    public String zdb_account_flag;
    public String zdb_account_num;
    /**
     * Defaults to "N", while every other field here starts null.
     */
    public String consent_flag = "N";
    /**
     * Maps string keys to string lists and stays null until set.
     */
    public Map<String, List<String>> store_collections;

    public static class ResponseResult extends BaseResponse {
        public List<NewCustomerBean> data_list;
    }
}
