/*
 * Callback that passes a clicked HomePageEntry category item to its implementer.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;

public interface IOnGoodTypeItemListner {

    void onClickCateItem(HomePageEntry.CategoryItem item);

}
