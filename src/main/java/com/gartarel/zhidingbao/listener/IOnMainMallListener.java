/*
 * Getters that let a caller pull the current warehouse, customer item and DTSwicthEntry from the
 * implementer, instead of receiving them through callbacks.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;

public interface IOnMainMallListener {
    WarehouseEntry getWareHouse();

    SaleRouteEntry.CustomItem getCustItem();

    DTSwicthEntry getSwitchDT();
}
