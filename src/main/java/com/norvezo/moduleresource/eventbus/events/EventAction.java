/*
 * Immutable EventBus message that pairs an optional payload with the tag receivers match on; data
 * may be null, as the pay callback sends it.
 */
package com.norvezo.moduleresource.eventbus.events;

/**
 * 事件总线 - 通用动作, tag 区分动作
 */
public class EventAction {

    private final Object data;
    private final String messageTag;

    public EventAction(Object data, String messageTag) {
        this.data = data;
        this.messageTag = messageTag;
    }

    public Object getData() {
        return data;
    }

    public String getMessageTag() {
        return messageTag;
    }
}
