/*
 * Field-less event; only the type tells subscribers what was posted.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 店铺名称需要更新
 */
public class EventShopNameNeedUpdate {
    public EventShopNameNeedUpdate() {
    }
}
