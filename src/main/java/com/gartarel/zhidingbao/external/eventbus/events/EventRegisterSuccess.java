/*
 * Field-less event whose arrival alone is the message to subscribers.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 注册成功
 */
public class EventRegisterSuccess {
    public EventRegisterSuccess() {
    }
}
