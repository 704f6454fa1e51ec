/*
 * Payload-free event; subscribers act on its arrival, as it carries no data.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 通知客户页面刷新
 */
public class EventFrgCustomerUpdate {

    public EventFrgCustomerUpdate() {
    }
}
