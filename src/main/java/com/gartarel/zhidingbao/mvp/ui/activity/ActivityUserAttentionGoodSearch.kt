/*
 * Takes a product keyword, records it in the search history and opens the result list. Both the
 * keyboard's search action and the tv_search click go through doSearch. doSearch rejects empty
 * text with a dialog, saves the keyword through PreferenceManager, and navigates by ARouter path
 * with the keyword as "q". refreshTag reloads the history into the tag flow layout on each resume,
 * after the history is cleared and when the list screen is reached. Tapping a tag feeds that word
 * back into doSearch. isSearch decides whether tv_search searches or resets the view through
 * setSearchStatu.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.layout_mall_me_attention_good_search.*

/**
 * @Package com.gartarel.zhidingbao.mvp.ui.activity
 * 商品搜索界面
 */

class ActivityUserAttentionGoodSearch : BaseActivity<MallPresenter>(), MallContract.View {

    // When true, tv_search searches the typed text. When false, it returns the screen to the
    // search state.
    private var isSearch = true
    // Snapshot that refreshTag builds the adapter from. Tag clicks index into this same list, so
    // it is always replaced together with the adapter.
    private var storeHistoryList: List<String>? = null
    private var tagAdapter: TagAdapter<*>? = null
    // Last keyword accepted by doSearch, sent as the "q" extra.
    private var q: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_attention_good_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.white),true)

        // The IME search action is consumed by returning true. Other actions return false, so the
        // editor's default handling still runs.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(et_search.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun doSearch(text: String) {
        // TextUtils.isEmpty rejects only a zero-length string, so a keyword made of spaces passes
        // and is saved and searched.
        if (TextUtils.isEmpty(text)) {
            DialogHelper.showSingleNomalDialog(mContext, "提示", "请输入商品名称", object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {

                }
            })
            return
        }
        // Writing the keyword back matters for tag clicks, where the text did not come from
        // et_search. The cursor then moves to its end.
        q = text
        et_search.setText(text)
        et_search.setSelection(text.length)
        PreferenceManager.getInstance().addUsuallyGoodSearchWordHistory(text)

        // refreshTag runs in onArrival, so the tags shown here include the keyword just saved once
        // the list screen opens.
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH_LIST")
                .withString("q", q)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        refreshTag()
                    }
                })
    }

    private fun setSearchStatu() {

        // The search state empties the field and hides rl_recycler. The other state shows it and
        // relabels the button as cancel.
        if (isSearch) {
            et_search.setText("")
            tv_search.text = "搜索"
            //到了搜索状态了
            rl_recycler.visibility = View.GONE

        } else {
            //到了取消状态
            tv_search.text = "取消"
            rl_recycler.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.img_esc, R.id.iv_del, R.id.tv_search)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> {
                this.finish()
            }
            R.id.iv_del -> {
                // History is cleared only in the confirm callback. The other button gets null.
                DialogHelper.showNomalDialog(mContext, "提示", "确定删除全部历史记录?", object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface, which: Int) {
                        PreferenceManager.getInstance().cleaUsuallyGoodSearchWordHistory()
                        refreshTag()
                    }
                }, null)
            }
            R.id.tv_search -> {
                if (isSearch) {
                    //点击搜索
                    val keyword = et_search.text.toString()
                    doSearch(keyword)
                } else {
                    //隐藏历史记录
                    isSearch = true
                    setSearchStatu()
                }
            }
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
        super.showLoading()
    }
    override fun hideLoading() {
        super.hideLoading()
    }

    // Rebuilding the tags on every resume picks up history changes made while another screen was
    // in front.
    override fun onResume() {
        super.onResume()
        refreshTag()
    }

    private fun refreshTag() {
        storeHistoryList = PreferenceManager.getInstance().usuallyGoodSearchHistoryList

        // Each refresh builds a new adapter around the fresh list instead of updating the old one.
        tagAdapter = object : TagAdapter<String>(storeHistoryList) {
            override fun getView(parent: FlowLayout, position: Int, o: String?): View {
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_tag_store, null) as TextView
                tv.text = o
                return tv
            }
        }
        id_flowlayout.adapter = tagAdapter
        // The position comes from the adapter built on this same list, so get(position) matches
        // the tapped tag. Returning false leaves the click unconsumed.
        id_flowlayout.setOnTagClickListener { view, position, parent ->
            storeHistoryList?.get(position)?.apply {
                doSearch(this)
            }
            false
        }
    }
}
