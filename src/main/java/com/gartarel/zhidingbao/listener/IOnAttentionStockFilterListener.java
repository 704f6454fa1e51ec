/*
 * Callback that passes a chosen AttentionGoodEntry category item to its implementer.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry;

public interface IOnAttentionStockFilterListener {

    void onFilterCate(AttentionGoodEntry.AttentionCateItem item);
}
