/*
 * Sales-route response: a salesrep header, routes that each hold their own customers, and two flat
 * customer lists, all three using CustomItem. Gson fills the snake_case fields by name, while the
 * camelCase booleans isChecked, isLocationSelf, isExpand and isSelect start false on each new
 * instance.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SaleRouteEntry extends BaseResponse
{


    /**
     * data : {"salesrep_num":"销售代表编号","route_list":[{"route_num":"路由编号1","route_name":"路由名称1","customer_list":[{"customer_num":"xxx","customer_name":"门店1","location_flag":"N","distance":"距离","lat":"x.x","lng":"x.x","ship_to_location":"门店位置","customer_group_num":"xxx","customer_group_name":"门店组名称","contact_name":"联系人","phone_mobile":"手机"}]}]}
     */

    public String salesrep_num;
    public String salesrep_name;
    public String dt_num;
    public String dam_num;
    public String dam_name;
    public List<RouteItem> route_list;
    public List<CustomItem> location_customer_list;//附近门店
    public List<CustomItem> customer_list;

    /**
     * A route's customers sit in its own customer_list, separate from the top-level list of the
     * same name.
     */
    public static class RouteItem
    {
        /**
         * route_num : 路由编号1
         * route_name : 路由名称1
         * customer_list : [{"customer_num":"xxx","customer_name":"门店1","location_flag":"N","distance":"距离","lat":"x.x","lng":"x.x","ship_to_location":"门店位置","customer_group_num":"xxx","customer_group_name":"门店组名称","contact_name":"联系人","phone_mobile":"手机"}]
         */

        public String route_num;
        public String route_name;
        public boolean isChecked;
        public boolean isLocationSelf;
        public List<CustomItem> customer_list;
    }

    /**
     * lat and lng are strings, so any distance math needs parsing first; distance_text is a
     * separate string.
     */
    public static class CustomItem
    {
        public String customer_num;
        public String customer_name;
        public String distance_text;
        public String lat;
        public String lng;
        public String ship_to_location;
        public String contact_name;
        public String phone_mobile;
        public String store_type_num;
        public String store_type_name;
        public String sales_channel_num;
        public String sales_channel_name;
        public boolean isExpand;
    }

    /**
     * Minimal customer pair with an isSelect flag whose explicit false matches the Java default.
     */
    public static class StoreDetailItem
    {
        public String customer_num;
        public String customer_name;
        public boolean isSelect = false;
    }
}
