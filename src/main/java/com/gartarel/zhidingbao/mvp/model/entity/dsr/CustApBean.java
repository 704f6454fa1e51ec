/*
 * Groups the row types for one generic list response. ResponseResult<T> is bounded by BaseItem, so
 * each nested item class extends the empty BaseItem to be usable as T. Each item holds an id, num
 * and name triple for its own kind, except that FundItem adds balance_amount and BeforeItem holds
 * code and description fields instead.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustApBean {

    /**
     * The bound lets one response class serve every item kind; a caller picks the row type, for
     * example ResponseResult<CustomerItem> for customer rows.
     */
    public static class ResponseResult <T extends BaseItem> extends BaseResponse {

        public List<T> data_list;

    }

    public static class CustomerItem extends BaseItem {
        public String customer_id;
        public String customer_num;
        public String customer_name;
    }

    public static class BcItem extends BaseItem {
        public String bc_id;
        public String bc_num;
        public String bc_name;
    }

    public static class OrgnItem extends BaseItem {
        public String orgn_id;
        public String orgn_num;
        public String orgn_name;
    }

    public static class FundItem extends BaseItem {
        public String prom_fund_id;
        public String prom_fund_num;
        public String prom_fund_name;
        public String balance_amount;
    }

    public static class VendorItem extends BaseItem {
        public String vendor_id;
        public String vendor_num;
        public String vendor_name;
    }

    public static class BrandItem extends BaseItem {
        public String brand_id;
        public String brand_num;
        public String brand_name;
    }

    public static class SalesrepItem extends BaseItem {
        public String salesrep_id;
        public String salesrep_num;
        public String salesrep_name;
    }

    public static class BeforeItem extends BaseItem {
        public String code_desc;
        public String code_value;
        public String gp_value_desc;
        public String attribute1;
    }

    /**
     * BaseItem has no members; in this code it serves only as the bound and the common superclass.
     */
    public static class BaseItem {
    }
}
