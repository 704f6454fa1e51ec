/*
 * Event with one boolean, isShow, set at construction and publicly writable.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 是否显示购物车照片
 */
public class EventShowCartPhoto {
    public boolean isShow;

    public EventShowCartPhoto(boolean isShow) {
        this.isShow = isShow;
    }
}
