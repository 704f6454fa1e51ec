/*
 * Promotion summary whose twelve fields all also appear on PromotionEntry under the same names;
 * the nested response returns these summaries together with PromSetItem sets, and only that nested
 * type extends BaseResponse.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class PromotionListEntry
{
    public String promotion_activity_num;
    public String promotion_contents;
    public String promotion_desc;
    public String promotion_img;
    public String promotion_start_date;
    public String promotion_end_date;
    public String exclusives;
    public String all_to_cart;
    public String sub_dt_num;
    public String prom_header_num;
    public String promotion_type;
    public String promotion_remark;


    public static class PromotionListEntryResponse extends BaseResponse
    {
        public List<PromotionListEntry> promotion_list;
        public List<PromSetItem> set_list;
    }

}
