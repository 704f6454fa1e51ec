/*
 * Event carrying an int flag that its only constructor sets.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 定位成功
 */
public class LocationSuccessEvent {
    public int flag;

    public LocationSuccessEvent(int flag) {
        this.flag = flag;
    }
}
