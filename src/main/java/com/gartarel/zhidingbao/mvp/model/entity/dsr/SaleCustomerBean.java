/*
 * Holds the Gson-mapped data for one customer's sales profile. The outer fields are the customer's
 * basic record. ResponseResult nests that record under the "BASIC" key beside chart lists,
 * receivable and overdue blocks, hot and low seller rows, and trend series. RequestParam sends
 * customer_num, monthly, options and item_q, and OtherResult returns three more trend series by
 * themselves. Chart data comes in two shapes: SaleBean, which has a title plus axis categories and
 * named series of strings, and SalesTrendBean, which has categories, series and a day list.
 * MenuBean is a titled check item with no JSON mapping of its own.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SaleCustomerBean {

    public String phone;
    public String ship_to_location;
    public String lng;
    public String lat;
    public String sales_channel_name;
    public String customer_num;
    public String customer_id;
    public String phone_mobile;
    public String zdb_account_num;
    public String zdb_account_flag;
    public String sales_region_num;
    public String customer_name;
    public String contact_name;
    public String sales_region_name;
    public String sales_channel_num;
    public String store_type_num;
    public String store_type_name;
    public String settlement_method_my;
    public String settlement_method_my_name;

    public static class RequestParam {
        public String customer_num;
        public String monthly;
        public String options;
        public String item_q;
    }

    /**
     * isCheck starts false unless the two-argument constructor is used, which takes it from the
     * caller.
     */
    public static class MenuBean {

        public String title;
        public boolean isCheck = false;

        public MenuBean() {
        }

        public MenuBean(String title) {
            this.title = title;
        }

        public MenuBean(String title, boolean isCheck) {
            this.title = title;
            this.isCheck = isCheck;
        }
    }

    public static class OtherResult extends BaseResponse {
        @SerializedName("SALES_AMOUNT_TREND")
        public SalesTrendBean sales_amount_trend;
        @SerializedName("SALES_ITEM_TREND")
        public SalesTrendBean sales_item_trend;
        @SerializedName("SALES_QTY_TREND")
        public SalesTrendBean sales_qty_trend;
    }

    /**
     * Mixes annotated upper-case keys with unannotated lower-case ones. category_sales and
     * brand_sales read lower-case keys as SaleBean lists, while sale_item and sale_item_brand read
     * CATEGORY_SALES and BRAND_SALES as ChartSaleItem lists. The two pairs therefore come from
     * different JSON entries.
     */
    public static class ResponseResult extends BaseResponse {
        @SerializedName("BASIC")
        public SaleCustomerBean basic;
        public List<SaleBean> category_sales;
        public List<SaleBean> brand_sales;
        @SerializedName("MANUFACTURER_SALES")
        public List<SaleBean> manufacturer_sales;
        /**
         * The AR, EXP, OVERDUE and RECEIPT blocks share one shape: an amount, a count and
         * DataListXXBean rows. Every row type exposes the same set of date and amount fields, and
         * any field a block's JSON omits stays null.
         */
        @SerializedName("AR_DETAIL")
        public ArDetailBean ar_detail;
        @SerializedName("EXP_DETAIL")
        public ArDetailBean exp_detail;
        @SerializedName("OVERDUE_DETAIL")
        public ArDetailBean overdue_detail;
        @SerializedName("RECEIPT_DETAIL")
        public ArDetailBean receipt_detail;
        /**
         * Hot and low sellers are parsed into the same row type, DataListBean.
         */
        @SerializedName("HOT_SALES_DETAIL")
        public SalesDetailBean hot_sales_detail;
        @SerializedName("LOW_SALES_DETAIL")
        public SalesDetailBean low_sales_detail;
        @SerializedName("SALES_TREND")
        public SalesTrendBean sales_trend;
        @SerializedName("ORDER_FREQUENCY")
        public SalesTrendBean order_frequency;
        @SerializedName("ORDER_OOS")
        public SalesTrendBean order_oos;
        @SerializedName("SALES_RETURN")
        public SalesTrendBean sales_return;
        @SerializedName("RECEIVABLE_DETAIL")
        public ReceivableDetailBean receivable_detail;
        @SerializedName("CATEGORY_SALES")
        public List<ChartSaleItem> sale_item;
        @SerializedName("BRAND_SALES")
        public List<ChartSaleItem> sale_item_brand;
    }

    public static class ReceivableDetailBean {
        public String monthly;
        public List<ReceivableItemBean> data_list;
    }

    public static class ReceivableItemBean {
        public String bill_num;
        public String bill_type;
        public String bill_date;
        public String comments;
        public String ta_ti;
        public String ta_ti_balance;
    }

    /**
     * Axis labels and series values arrive as strings, so plotting needs numeric parsing. days is
     * a separate string list carried beside them.
     */
    public static class SalesTrendBean {
        public XAxisBean xAxis;
        public List<SeriesXXBean> series;
        public List<String> days;
    }

    public static class XAxisItemBean {
        public List<String> categories;
    }

    public static class SeriesItemBean {
        /**
         * name : 商品金额
         * data : ["725.27","6.00","60.00","0.00"]
         * yAxis : 1
         */
        public String name;
        /**
         * yAxis is a string as well, so choosing an axis index means parsing it.
         */
        public List<String> data;
        public String yAxis;
    }

    /**
     * One chart: title, sub_title and type describe it, xAxis holds the category labels and series
     * holds the value lists.
     */
    public static class SaleBean {
        public String title;
        public String sub_title;
        public String type;
        public XAxisItemBean xAxis;
        public List<SeriesItemBean> series;
    }

    public static class ArDetailBean {
        public String amount;
        public String count;
        public List<DataListXXBean> data_list;
    }

    public static class DataListXXBean {
        public String ta_ti;
        public String due_date;
        public String check_date;
        public String debt_amount;
        public String bill_date;
        public String amount_ar;
        public String receipt_date;
        public String bill_num;
    }

    public static class SalesDetailBean {
        public List<DataListBean> data_list;
    }

    public static class LowSalesDetailBean {
        public List<DataListBean> data_list;
    }

    /**
     * Every value is a string, including count and pct, so sorting or summing rows needs parsing
     * first.
     */
    public static class DataListBean {

        /**
         * item_key : 1605180130153016693
         * ta_ti : 44.4
         * item_name : 统一 KT板蓝莓果肉饮料 200ml*12盒/提
         * last_order_num : 18102787032914
         * last_order_date : 20181027
         * pct : 98∶11
         * count : 0
         */
        public String item_key;
        public String ta_ti;
        public String item_name;
        public String last_order_num;
        public String last_order_date;
        public String pct;
        public String count;
    }

    public static class CategorySalesBean {
        public List<SeriesXBean> series;
    }

    public static class SeriesXBean {
        public String name;
        public List<DataBean> data;
    }

    public static class SeriesBean {
        public List<DataBean> data;
    }

    /**
     * value and y are independent strings; nothing here derives one from the other.
     */
    public static class DataBean {
        public String name;
        public String value;
        public String y;
    }

    public static class XAxisBean {
        public List<String> categories;
    }

    public static class SeriesXXBean {
        public String name;
        public List<String> data;
    }
}
