/*
 * Payload-free event; subscribers react to its type alone, since it holds no data.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * APP初始化第三方SDK
 */
public class EventAppInitThirdSDK {
    public EventAppInitThirdSDK() {
    }
}
