package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.AppUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentCartV1InitData8Listener constructor(private val item: PromSetItem, private val outer: FragmentCartV1InitData8, private val position: Int) : IOnAddGoodNumDialogClickListener {
    override fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String) {
        val pamras = HashMap<String, Any>()
        val set_list = ArrayList<Map<String, String>>()
        val goodMap = HashMap<String, String>()
        set_list.add(goodMap)
        goodMap["set_num"] = item.set_num
        // The typed text is sent unparsed, so an empty or non-numeric value goes into the request
        // as it is.
        goodMap["set_quantity"] = text
        goodMap["sub_dt_num"] = item.sub_dt_num
        pamras["set_list"] = set_list
        item.set_quantity = text
        // If mPresenter is null, no request is sent, but item.set_quantity has already been
        // changed.
        outer.fragment.mPresenter?.requestUpdateCartFromSet(pamras, position)
        // Hide the keyboard once the dialog has had time to close
        GlobalScope.launch {
            delay(500L)
            AppUtils.hideSoftInput(outer.fragment.activity)
        }
    }

    override fun onCancel() {
        // Cancelling leaves the item unchanged and only hides the keyboard.
        GlobalScope.launch {
            delay(500L)
            AppUtils.hideSoftInput(outer.fragment.activity)
        }
    }
}
