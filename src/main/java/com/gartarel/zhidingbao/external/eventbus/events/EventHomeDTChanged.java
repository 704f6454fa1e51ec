/*
 * Event handing a list of PromSetItem to subscribers; the constructor stores the list reference
 * exactly as passed.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem;

import java.util.List;

/**
 * 首页DT变化
 */
public class EventHomeDTChanged {
    public List<PromSetItem> set_list;
    public EventHomeDTChanged(List<PromSetItem> set_list) {
        this.set_list = set_list;
    }
}
