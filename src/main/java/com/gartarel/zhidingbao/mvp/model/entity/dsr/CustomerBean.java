/*
 * Customer data response with two lists: data holds CustomerEntry rows and data_list holds
 * IndexEntry name, data and type entries. CostEntry and ContentEntry are further nested row types
 * that neither list in this class refers to.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**首页客户资料
 */
public class CustomerBean extends BaseResponse {
    public List<CustomerEntry> data;
    /**资料首页*/
    public List<IndexEntry> data_list;
    public static class IndexEntry{
        public String name;
        public String data;
        public int type;
        /**
         * IndexEntry declares only this three-argument constructor, so creating one always
         * requires a name, data and type.
         */
        public IndexEntry(String name, String data,int type){
            this.name = name;
            this.data = data;
            this.type = type;
        }
    }

    public static class CostEntry{
        public String order_date;
        public String order_num;
        public String cost;
        public String overdue_num;
    }

    public static class ContentEntry {
        /**
         * The one-argument form sets is_light to false, so is_light is null only when the
         * two-argument form is given null.
         */
        public ContentEntry(String name){
            this.name = name;
            is_light = false;
    }
        public ContentEntry(String name,Boolean light){
            this.name = name;
            this.is_light = light;
        }
        public String name;
        public Boolean is_light;
    }

    public static class CustomerEntry{
        public String customer_name;
        public String customer_num;
        public String mom_rate;
        public String overdue_num;
        public String sales_targ;
        public String amount_ar;
        public String receipt_targ;
        public String available_sales_targ;   //可用Sales Targ

        public CustomerEntry(String customer_name, String customer_num){
            this.customer_name = customer_name;
            this.customer_num = customer_num;
        }
        public CustomerEntry(){
        }
    }
}
