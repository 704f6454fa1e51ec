/*
 * Is itself a response carrying price data for one item: case_ and piece_ price, conversion rate
 * and uom fields, piece_price_ti_lp, and ccd_price_list_id with ccd_group_num. RequestParam asks
 * for it by customer_num, item_num and orgn_id.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

public class ItemPriceBean extends BaseResponse {
    /**
     * ccd_group_num :
     * ccd_price_list_id :
     * case_price_ti :
     * case_conversion_rate :
     * case_uom :
     * piece_price_ti :
     * piece_conversion_rate :
     * piece_uom :
     */
    public String ccd_group_num;
    public String ccd_price_list_id;
    public String case_price_ti;
    public String case_conversion_rate;
    public String case_uom;
    public String piece_price_ti;
    public String piece_price_ti_lp;
    public String piece_conversion_rate;
    public String piece_uom;

    public static class RequestParam {
        public String customer_num;
        public String item_num;
        public String orgn_id;
    }
}
