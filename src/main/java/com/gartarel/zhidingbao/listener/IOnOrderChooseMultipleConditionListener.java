/*
 * Multi-select counterpart of the single-condition callback; it delivers the whole ArrayList of
 * chosen entries at once.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry;

import java.util.ArrayList;

public interface IOnOrderChooseMultipleConditionListener {

    void onConditionChange(ArrayList<OrderSearchConditionEntry> result);
}
