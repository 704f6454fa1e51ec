/*
 * Gson model of a user profile response. Top-level JSON keys fill both the envelope fields
 * inherited from BaseResponse and the fields below by matching names. Nested objects fill the
 * static inner classes VersionModel, DailyImg, CurrentDT and OwnerDt. Every class here, nested
 * ones included, implements Serializable. UserType is declared here, but no field uses it.
 */
package com.norvezo.moduleresource.model;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Extending the raw BaseResponse type leaves the inherited data field untyped; retcode, retmsg and
 * error are read from the same JSON object as the user fields.
 */
public class UserInfo extends BaseResponse implements Serializable {

    public String address;
    public String alias;
    public String audited_fee;
    public String auditing_fee;
    public String city;
    public String city_name;
    public String city_num;
    public String complete_task_count;
    public String coupon_count;
    public String credit;
    /**
     * The only list among the top-level values; numeric-looking fields such as coupon_count or
     * total_fee are still Strings and need parsing before any arithmetic.
     */
    public List<String> credit_desc;
    public String credit_last_time;
    public String credit_risk;
    public String dsr_show_stock_flag;
    public String email;
    public String first_task_pay;
    public String focus_item_count;
    public String from_task_pay;
    public String gcoin;
    public String head_img_url;
    public String invitation_code_dt;
    public String invite_code;
    public String level_name;
    public String member_points;
    public String nick_name;
    public String phone_mobile;
    public String province_name;
    public String province_num;
    public String settled_fee;
    public String sex;
    public String sg_group;
    public String sg_type_name;
    public String sg_type_num;
    public String sharing_flag;
    public String title;
    public String token;
    public String total_fee;
    public String uid;
    public String uid_mask;
    public String uid_qrcode;
    public String user_id;
    public String user_id_cert_flag;
    public String user_id_need_flag;
    public String user_name;
    public String user_num;
    public String user_num_list;
    /**
     * Filled from the nested version object.
     */
    public VersionModel version;
    public String print_flag_user;

    public DailyImg daily_img;
    public CurrentDT current_dt;
    public OwnerDt owner_dt;
    public String owner_dt_name_3;
    public String owner_dt_num_3;

    public String account_type;
    public String zdtx_account;
    public String account_refund_balance;

    /**
     * No SerializedName, so Gson matches these by their exact camel-case names, unlike the
     * snake_case keys above.
     */
    public String loginUsername;
    public String loginPassword;

    public static class VersionModel implements Serializable {
        public String target;
        /**
         * The JSON key android maps to this map of string pairs.
         */
        @SerializedName("android")
        public Map<String, String> versionMap;
    }

    public static class DailyImg implements Serializable {
        /**
         * Kept as an int, unlike the string flags elsewhere in this model.
         */
        public int fade;
        public List<DailyImgItem> img_list;


        public static class DailyImgItem extends SimpleBannerInfo implements Serializable {
            public String img;
            public String title;
            public String url;

            /**
             * Hands url, not img, to the banner library as this item's source.
             */
            @Override
            public Object getXBannerUrl() {
                return url;
            }
        }
    }


    /**
     * Nested current_dt object; every value, flags included, is a String.
     */
    public static class CurrentDT implements Serializable {
        public String order_type;

        public String order_delivery_date_flag;
        public String settlement_method_my;

        /** 客户名称 */
        public String customer_name;
        public String customer_num;

        /** 销售代表编号 */
        public String salesrep_num;
        /** 销售代表名称 */
        public String salesrep_name;

        /** 送货员*/
        public String deliveryman_num;
        public String deliveryman_name;

        public String cust_can_modify_address;

        public String guest_flag;
    }

    /**
     * Nested owner_dt object; dt_settings inside it is a further nested object.
     */
    public static class OwnerDt implements Serializable {


        public String status;
        /** 经销商编号 */
        public String store_id;
        /** 经销商编号 */
        public String store_num;
        /** 经销商名称 */
        public String store_name;
        /** 经销商地址 */
        public String store_address;
        /** 经销商区域 */
        public String store_area;
        public String sub_sg_type_name;
        public String sub_sg_type_num;


        /** 分销商编号 */
        public String dt_num;
        /** 分销商名称 */
        public String dt_name;
        public String dt_desc;
        /** 分销商图片 */
        public String dt_img;
        public String dt_icon;
        /** 分销商客服电话*/
        public String dt_service_call;
        public String dt_web_site;

        public DtSettings dt_settings;

        /**
         * order_hours1 to order_hours3 are three separate String fields, not a list.
         */
        public static class DtSettings implements Serializable {
            public String order;
            public String load_inv;
            /** 是否显示分销商每日图片*/
            public String daily_img;

            public String order_hours1;
            public String order_hours2;
            public String order_hours3;
        }
    }

    public enum UserType {
        /** 销售代表账号 */
        XSDB,
        /** 客户账号 */
        KH,
        /** 司机账号 */
        SJ
    }

}
