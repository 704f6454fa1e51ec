/*
 * Shows the product search screen: a text field plus a tag cloud of past search words read from
 * PreferenceManager. A search from the keyboard action, the search button or a history tag goes
 * through doSearch. doSearch rejects empty input, saves the word, opens the search result list
 * through ARouter with a "keyword" extra, and rebuilds the tags. refreshTag rebuilds the adapter
 * and the tag click listener from storage. It runs on setup, on resume and after any history
 * change, so the cloud follows the stored list.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.layout_mall_good_search.*

class ActivityGoodSearch : BaseActivity<EmptyPresenter>() {

    // Rebuilt by every refreshTag call; the tag click handler set in initData reads the tapped
    // word from it.
    private var tagAdapter: TagAdapter<*>? = null
    // The same list the current adapter shows, kept so that a tag position maps back to the word
    // that was displayed.
    private var storeHistoryList: List<String>? = null


    override fun setupActivityComponent(appComponent: AppComponent) {

    }


    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_good_search


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        //历史记录界面
        refreshTag()

        // This listener navigates without recording history. The next refreshTag, for example from
        // onResume, replaces it with one that goes through doSearch.
        id_flowlayout.setOnTagClickListener(TagFlowLayout.OnTagClickListener { _, position, _ ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                .withString("keyword", tagAdapter!!.getItem(position) as String).navigation(mContext)
            return@OnTagClickListener false
        })

        // Returns true only for the keyboard search action, marking it handled; other actions
        // return false and keep their default behaviour.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(et_search.text.toString())

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }


    override fun onResume() {
        super.onResume()
        refreshTag()
    }


    @OnClick(R.id.txt_search, R.id.iv_del, R.id.img_esc)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.txt_search -> {
                doSearch(et_search.text.toString())
            }

            com.gartarel.liduoquan.R.id.img_esc -> {
                finish()
            }

            R.id.iv_del -> {
                // Clears stored history only after the user confirms, then refreshes so the tag
                // cloud empties; the negative button gets a null listener.
                DialogHelper.showNomalDialog(mContext, "提示", "确定删除全部历史记录?",
                    DialogInterface.OnClickListener { _, _ ->
                        PreferenceManager.getInstance().clearTaskStoreHistory()
                        refreshTag()
                    }, null)
            }
        }
    }


    private fun doSearch(keyword: String) {
        // TextUtils.isEmpty is true only for null or zero length, so a string of spaces still
        // searches.
        if (TextUtils.isEmpty(keyword)) {
            //搜索关键字为空，提示输入
            DialogHelper.showSingleNomalDialog(mContext, "提示", "请输入搜索关键字",
                    DialogInterface.OnClickListener { _, _ -> })
            return
        }

        PreferenceManager.getInstance().addTaskStoreWordHistory(keyword)
        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
            .withString("keyword", keyword).navigation(mContext)
        // Refreshes after saving so the new word is already among the tags when the user returns.
        refreshTag()
    }


    private fun refreshTag() {
        storeHistoryList = PreferenceManager.getInstance().getTaskStoreHistoryList()
        this.tagAdapter = object : TagAdapter<String>(storeHistoryList) {
            override fun getView(parent: FlowLayout, position: Int, text: String?): View {
                // Inflated with no parent, so each tag is a standalone TextView built from
                // item_tag_store.
                val v = LayoutInflater.from(mContext).inflate(R.layout.item_tag_store, null) as TextView
                v.setText(text)
                return v
            }
        }

        this.id_flowlayout.adapter = this.tagAdapter
        id_flowlayout.setOnTagClickListener(TagFlowLayout.OnTagClickListener { _, position, _ ->
            doSearch(storeHistoryList!!.get(position))
            return@OnTagClickListener false
        })
    }


    override fun showLoading() {
        super.showLoading()
    }


    override fun hideLoading() {
        super.hideLoading()
    }

}
