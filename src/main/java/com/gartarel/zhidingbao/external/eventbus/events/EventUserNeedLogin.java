/*
 * Payload-free event; subscribers act on its type, as it holds no data.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 用户需要登录
 */
public class EventUserNeedLogin {
    public EventUserNeedLogin() {
    }
}
