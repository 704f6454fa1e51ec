/*
 * Marker event without data; subscribers match on its class alone.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 销售订单转换成功
 */
public class EventSaleOrderTransformSuccess {
    public EventSaleOrderTransformSuccess() {
    }
}
