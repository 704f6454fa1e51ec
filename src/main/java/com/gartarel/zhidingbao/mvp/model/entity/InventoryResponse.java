/*
 * Inventory reply with a flag string and one entry per warehouse, each holding the warehouse name
 * and number plus the strings aq, b_aq and c_aq.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class InventoryResponse extends BaseResponse {

    public String oos_flag;
    public List<InventoryEntry> inventory_list;

    public static class InventoryEntry {
        public String warehouse_name;
        public String warehouse_num;
        public String aq;
        public String b_aq;
        public String c_aq;
    }
}
