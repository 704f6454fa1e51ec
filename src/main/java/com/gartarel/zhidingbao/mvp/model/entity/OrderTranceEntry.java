/*
 * Status history of an order: each entry has a statement name, its Chinese name, and who created
 * it and when.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class OrderTranceEntry {

    public String statement_name;
    public String statement_name_zh;
    public String creation_date;
    public String created_name;

    public static class OrderTranceEntryResponse extends BaseResponse {
        public List<OrderTranceEntry> trace_list;
    }

}
