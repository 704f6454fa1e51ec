/*
 * Stateless event with no fields; its class carries the meaning.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 用户信息需要刷新
 */
public class EventUserInfoNeedRefresh {
    public EventUserInfoNeedRefresh() {
    }
}
