/*
 * Holds one route's id, number and name plus a mutable isCheck flag, and a response type that
 * carries a list of these routes.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DSRRouteEntry {

    public boolean isCheck;
    public String route_id;
    public String route_num;
    public String route_name;

    public static class DSRRouteResponse extends BaseResponse {
        public List<DSRRouteEntry> route_list;
    }
}
