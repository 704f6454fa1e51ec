/*
 * Callback pair for a promotion item: a plain click or an add-to-cart click, each passing the
 * item.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry;

public interface IOnPromotionGoodAddListener {

    void onClickItem(PromotionEntry.PromotionEntryItem model);

    void onClickAddCart(PromotionEntry.PromotionEntryItem model);
}
