package com.gartarel.zhidingbao.mvp.ui.fragments

import android.app.Activity
import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.AppUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentCartV1InitData8Listener(private val item: Any, private val outer: FragmentCartV1InitData8, private val position1: Int): IOnAddGoodNumDialogClickListener{
    private val fragment: FragmentCartV1
        get() = outer.fragment

    override fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String) {
        // The update uses the item captured when this listener was built, not buyItem, together
        // with position1.
        fragment.mPresenter?.requestUpdateCart(item as SearchGoodResponse.SearchGoodItem, text, position1, 0)
        GlobalScope.launch {
            // The keyboard is hidden 500 ms later, the same on confirm and on cancel.
            delay(500L)
            AppUtils.hideSoftInput(fragment.activity as Activity?)
        }
    }

    override fun onCancel() {
        GlobalScope.launch {
            delay(500L)
            AppUtils.hideSoftInput(fragment.activity as Activity?)
        }
    }
}
