/*
 * Models one selectable warehouse with a number and a name, and WarehouseResponse lists these
 * under warehouse_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WarehouseEntry implements Serializable {

    public boolean isChecked;
    /**
     * These initialise to empty strings, so with Gson's default constructor an omitted key leaves
     * "" rather than null.
     */
    public String warehouse_num = "";
    public String warehouse_name = "";

    public static class WarehouseResponse extends BaseResponse{
        public List<WarehouseEntry> warehouse_list;
    }
}
