/*
 * Event wrapping a ReturnCustomerBean in a public field; the constructor stores the reference
 * exactly as passed.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnCustomerBean;

/**
 * 选择客户
 */
public class EventCustomerSelect {

    public ReturnCustomerBean bean;

    public EventCustomerSelect(ReturnCustomerBean bean) {
        this.bean = bean;
    }
}
