/*
 * Empty event class with no fields; posting an instance is the whole signal.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 隐藏虚拟键盘
 */
public class EventCloseSoftInput {
    public EventCloseSoftInput() {
    }
}
