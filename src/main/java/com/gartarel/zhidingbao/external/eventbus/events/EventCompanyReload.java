/*
 * Field-less event; only its class tells bus subscribers what was posted.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 企业重新加载
 */
public class EventCompanyReload {
    public EventCompanyReload() {
    }
}
