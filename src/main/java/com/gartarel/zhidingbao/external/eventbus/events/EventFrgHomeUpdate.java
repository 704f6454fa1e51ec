/*
 * Event holding one of five Type values, set at construction, that subscribers can switch on to
 * choose what to update.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 通知首页刷新
 */
public class EventFrgHomeUpdate {
    public Type type;
    public EventFrgHomeUpdate(Type type) {
        this.type = type;
    }

    public enum Type{
        STAT, // 更新数值统计
        CHECK,
        RECEIPT,
        MY,
        COMPANY,
    }
}
