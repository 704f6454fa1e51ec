/*
 * Callback that delivers one selected OrderSearchConditionEntry whenever the chosen condition
 * changes.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry;

public interface IOnOrderChooseConditionListener {

    void onConditionChange(OrderSearchConditionEntry entry);
}
