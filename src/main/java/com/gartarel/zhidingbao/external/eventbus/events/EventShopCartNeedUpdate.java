/*
 * Payload-free event; the no-argument constructor leaves nothing to read.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 需要刷新购物车列表
 */
public class EventShopCartNeedUpdate {

    public EventShopCartNeedUpdate() {
    }
}
