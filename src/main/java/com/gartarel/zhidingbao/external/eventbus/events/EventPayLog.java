/*
 * Event pairing a resp string with a phase string, both public fields set together.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 支付过程中说明
 */
public class EventPayLog {
    public String resp;
    public String phase;

    public EventPayLog(String resp, String phase) {
        this.resp = resp;
        this.phase = phase;
    }
}
