/*
 * Suspending wrapper that runs the fragment's dataHandler and returns once it finishes.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

internal class CartPromDataLoader(internal val fragment: FragmentCart) {

    suspend fun load() {
        fragment.dataHandler()

    }
}
