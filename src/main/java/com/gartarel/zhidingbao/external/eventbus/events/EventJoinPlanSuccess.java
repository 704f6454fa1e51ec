/*
 * Field-less event; subscribers react to its type and nothing else.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 加入方案成功
 */
public class EventJoinPlanSuccess {
    public EventJoinPlanSuccess() {
    }
}
