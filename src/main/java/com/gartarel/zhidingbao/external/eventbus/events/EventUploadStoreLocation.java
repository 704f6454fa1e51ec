/*
 * Empty event class; receiving it is the whole notification.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 上传门店位置
 */
public class EventUploadStoreLocation {
    public EventUploadStoreLocation() {
    }
}
