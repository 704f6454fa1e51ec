/*
 * Callback that delivers the selected RegionEntry when the chosen area changes.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry;

public interface IOnUserChooseAreaListener {

    void onConditionChange(RegionEntry entry);
}
