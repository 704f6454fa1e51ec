/*
 * Event holding one of three Type values, CUSTOMER, SEARCH or ALL, so subscribers can branch on
 * which one was posted.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 *  选择客户成功
 */
public class EventCustomerSelectSuccess {

    public Type type;

    public EventCustomerSelectSuccess(Type type) {
        this.type = type;
    }

    public enum  Type {
        CUSTOMER,
        SEARCH,
        ALL
    }
}
