/*
 * Event carrying a float font size in a public field set by its constructor.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 设置字体变化后
 */
public class EventAppModifyFontSize {

    public float fontSize;

    public EventAppModifyFontSize(float fontSize) {
        this.fontSize = fontSize;
    }
}
