/*
 * Stateless event; its only constructor takes no arguments and sets nothing.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 切换DT成功
 */
public class EventCustomSwitchDTSuccess {
    public EventCustomSwitchDTSuccess() {
    }
}
