/*
 * Stateless event; subscribers react to its arrival alone.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 阿里支付成功
 */
public class EventUserOrderAlyPaySuccess {
    public EventUserOrderAlyPaySuccess() {
    }
}
