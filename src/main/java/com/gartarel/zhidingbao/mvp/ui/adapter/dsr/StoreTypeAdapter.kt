/*
 * Supplies FlowLayout with one CheckBox per store-type string, inflating a fresh view from
 * item_tag_store_v for every position.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.gartarel.zhidingbao.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class StoreTypeAdapter(private val context: Context, private val datas: List<String>) : TagAdapter<String>(datas) {

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {

        // The layout's root must be a CheckBox, or this cast throws ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tag_store_v, parent, false) as CheckBox
        view.text = t

        return view

    }
}
