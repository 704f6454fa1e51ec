/*
 * Event that may carry a DeliveryPcBean.RequestParam. The no-argument constructor leaves it null,
 * so subscribers must handle a missing parameter.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean;

/**
 * 投放数据更新
 */
public class EventDeliveryUpdate {

    public DeliveryPcBean.RequestParam requestParam;

    public EventDeliveryUpdate() {
    }

    public EventDeliveryUpdate(DeliveryPcBean.RequestParam requestParam) {
        this.requestParam = requestParam;
    }
}
