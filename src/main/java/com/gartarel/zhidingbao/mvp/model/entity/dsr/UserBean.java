/*
 * Describes a user as returned in a response: profile fields, the owning distributor in owner_dt,
 * the current area in current_dt and the saved addresses in addr_list. account_type tells store,
 * salesperson and delivery accounts apart. Flags such as sharing_flag are Y/N strings rather than
 * booleans.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Function: 用户实体类.
 */
public class UserBean extends BaseResponse{

    public String user_num;
    public String user_name;
    public String phone_mobile;
    public String owner_customer_num;
    public OwnerDtBean owner_dt;
    /**
     * uid is the only int key at this level; user_num and the other identifiers are strings.
     */
    public int uid;
    public String nick_name;
    public String email;
    public String sex;
    public String city;
    public String city_num;
    public String city_name;
    public String title;
    /**
     * 当前地区
     */
    public CurrentDtBean current_dt;
    public String member_points;
    public String coupon_count;
    public String invitation_code;
    /**
     * 是否享受分享返积分: Y是，N否
     */
    public String sharing_flag;
    /**
     * 用户账号类型：Z01 - 门店，Z02 - 业务员，Z03 - 配送员
     */
    public String account_type;
    public String address;
    /**
     * 用户关注商品计数器
     */
    public String focus_item_count;

    public String head_img_url;

    // 地址列表
    public List<AddrListBean> addr_list;

    public static class OwnerDtBean{
        public String dt_num;
        public String dt_name;
        public String dt_desc;
        public String dt_icon;
        public String dt_img;
        public String dt_web_site;
        public DtSettingsBean dt_settings;


        /**
         * Settings of the owning distributor. order_hours1 to order_hours3, order and load_inv are
         * raw strings, and this class does not parse them.
         */
        public static  class DtSettingsBean {
            public String order_hours1;
            public String order_hours2;
            public String order_hours3;
            public String order;
            public String load_inv;
        }
    }
    public static class CurrentDtBean{
        public String dt_num;
        public String salesrep_num;
        public String salesrep_name;
        /**
         * Singular and plural salesrep fields sit side by side, and this class derives neither
         * from the other.
         */
        public String salesrep_nums;
        public String salesrep_names;

        public String customer_num;
        public String customer_name;
        public String deliveryman_num;
        public String deliveryman_name;

        public String order_type;
        public String settlement_method_my;
        public String show_prom_btn_flag;
        /**
         * 当前 DT 区域的最低层级数
         */
        public int dt_region_level = 3;
        public String guest_flag;

    }

    public static class AddrListBean {
        public String addr_id;
        public String contact_name;
        public String phone_mobile;
        public String addr;
        public String def_flag;

    }
}
