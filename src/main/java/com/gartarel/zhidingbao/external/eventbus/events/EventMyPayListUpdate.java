/*
 * Event carrying a pay_days string that the constructor sets in a public field.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 支付列表更新
 */
public class EventMyPayListUpdate {

    public String pay_days;

    public EventMyPayListUpdate(String pay_days) {
        this.pay_days = pay_days;
    }
}
