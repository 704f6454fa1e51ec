/*
 * Ranking response with three lists, for today, yesterday and the month, all of the same
 * PerformanceEntry type; each entry names its manufacturer, channel, orgn, brand and sales rep by
 * number and name, and gives its rank.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class PerformanceEntryResponse extends BaseResponse
{
    public List<PerformanceEntry> today_rank;
    public List<PerformanceEntry> yesterday_rank;
    public List<PerformanceEntry> month_rank;



    public static class PerformanceEntry
    {
        public String manufacturer_num;
        public String manufacturer_name;
        public String sales_channel_name;
        public String sales_channel_num;
        public String orgn_num;
        public String orgn_name;
        public String brand_num;
        public String brand_name;

        public String salesrep_num;
        public String salesrep_name;

        public String rank;


        /**
         * Four targ, comp and comp_rate triples, all strings; nothing here derives comp_rate from
         * targ and comp, so they are shown as sent.
         */
        public String sales_targ;
        public String sales_comp;
        public String sales_comp_rate;

        public String available_sales_targ;
        public String available_sales_comp;
        public String available_sales_comp_rate;

        public String available_store_targ;
        public String available_store_comp;
        public String available_store_comp_rate;

        public String golden_sales_targ;
        public String golden_sales_comp;
        public String golden_sales_comp_rate;
    }
}
