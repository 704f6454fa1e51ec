/*
 * Handler for the top bar's more button whose body does nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View

import com.norvezo.moduleresource.view.TopView

internal object ActivityGoodDetailMoreClickListener: TopView.OnMoreClickListener {
    override fun clickMore(view: View?) {
    }
}
