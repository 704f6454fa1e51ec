/*
 * Callback that reports the newly chosen WarehouseEntry to its implementer.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;

public interface IOnWareHouseChangeListener {

    void onHouseChanged(WarehouseEntry entry);

}
