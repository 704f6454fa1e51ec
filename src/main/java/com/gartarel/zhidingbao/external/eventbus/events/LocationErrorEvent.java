/*
 * Event carrying an int flag that the poster supplies at construction.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 定位失败
 */
public class LocationErrorEvent {
    public int flag;

    public LocationErrorEvent(int flag) {
        this.flag = flag;
    }
}
