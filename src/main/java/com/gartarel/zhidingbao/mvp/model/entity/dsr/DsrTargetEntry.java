/*
 * Models indicator rows: each DsrTargetEntry carries name, title, data, targ and comp strings, an
 * index, a hidden value, a uom and an is_select flag. DsrTargetEntryResponse wraps a list of these
 * with month_ttl, today_ttl and several string flags, and RequestParam carries the name, index and
 * hidden values of one row.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DsrTargetEntry implements Serializable {
    public String name;
    public String title;
    public String data;
    public String targ;
    public String comp;
    public int index;
    public String hidden;
    /**
     * Starts true under every constructor here, since none of them assigns it.
     */
    public boolean is_select=true;
    public String uom;

    public DsrTargetEntry() {
    }

    public DsrTargetEntry(String name, String title) {
        this.name = name;
        this.title = title;
    }
    /**
     * Leaves data and title null; the four-argument form below also sets data.
     */
    public DsrTargetEntry(String name,  String targ, String comp) {
        this.name = name;
        this.targ = targ;
        this.comp = comp;
    }

    public DsrTargetEntry(String name, String data, String targ, String comp) {
        this.name = name;
        this.data = data;
        this.targ = targ;
        this.comp = comp;
    }

    public static class RequestParam {
        public RequestParam() {
        }

        public RequestParam(String name, int index, String hidden) {
            this.name = name;
            this.index = index;
            this.hidden = hidden;
        }

        public String name;
        public int index;
        public String hidden;
    }
    public static class DsrTargetEntryResponse extends BaseResponse implements Serializable {

        public MonthTtl month_ttl;
        /**
         * Defaults to "0", and the three flags below default to empty strings, while
         * dsr_modify_target_flag and dsr_refund_flag start null, so checks on those two must allow
         * null.
         */
        public String new_order_count = "0";
        public String dsr_create_customer_flag="";
        public String dsr_approve_order_flag="";
        public String dsr_cap_flag="";
        public String dsr_modify_target_flag;
        public String dsr_refund_flag;
        public TodayTtl today_ttl;
        public List<DsrTargetEntry> data_list;
    }

    public static class MonthTtl {

        public String sales_value;
        public String mom_rate;
        public String sales_value_targ;
        public String sales_value_rate;
    }

    public static class TodayTtl {

        public int cover_store_count;
        public String sales_value;
    }
}
