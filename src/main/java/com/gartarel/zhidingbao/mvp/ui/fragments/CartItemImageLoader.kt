/*
 * Asks the fragment's presenter, when present, for images of the items held by the
 * CartImageManager singleton.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.mvp.ui.utils.CartImageManager

internal class CartItemImageLoader(internal val fragment: FragmentCart) {

    fun load() {
        fragment.mPresenter?.requestItemImages(CartImageManager.getInstance().paramItems)
    }
}
