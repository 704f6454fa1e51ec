/*
 * Shows a two-pane mall category browser, with top-level categories on the left and, on the right,
 * either their child categories or a list of promotion sets. initData binds the three
 * RecyclerViews and their click handlers. onHiddenChanged asks the presenter for categories when
 * the fragment is revealed with nothing loaded. onGoodTypeResp builds a category tree from the
 * flat response and picks the right-pane layout by depth, and when the response flag is "Y" it
 * requests promotion sets. onPromotionListEntryResp then adds or removes a synthetic set row at
 * the head of the left list. goodTypes, hasThreeLevel and set_list are state that these callbacks
 * share.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.listener.IOnGoodTypeItemListner
import com.gartarel.zhidingbao.listener.IOnMainMallListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.GoodTypeResponse
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodItem2Adapter
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodItemAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodTypeAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodTypeSetAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import java.util.Collections
import java.util.HashMap

class FragmentGoodType: BaseFragment<MallPresenter>(), MallContract.View {
    /**
     * Rows of the left pane, rebuilt by onGoodTypeResp; index 0 may hold the synthetic set row
     * (cateType 1), which is the only position hasSetItem checks.
     */
    private val goodTypes: MutableList<HomePageEntry.CategoryItem> = mutableListOf()
    /**
     * Set to true by onGoodTypeResp as soon as any second-level category has children; it decides
     * whether the right pane uses goodItem2Adapter in a linear list or goodItemAdapter in a
     * 3-column grid.
     */
    var hasThreeLevel = false
    private var goodTypeAdapter: GoodTypeAdapter? = null
    private var goodItemAdapter: GoodItemAdapter? = null
    private var goodItem2Adapter: GoodItem2Adapter? = null
    private var goodTypeSetAdapter: GoodTypeSetAdapter? = null
    /**
     * Taken from the host activity only when the activity implements IOnMainMallListener;
     * onGoodTypeResp dereferences it with !!, so a non-empty category response needs such a host.
     */
    private var swicthEntry: DTSwicthEntry? = null
    private var iOnMainMallListener: IOnMainMallListener? = null
    /**
     * Latest promotion sets from onPromotionListEntryResp; a non-empty value makes onGoodTypeResp
     * prepend the set row.
     */
    private var set_list : MutableList<PromSetItem>? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_main_good_type
    }
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }
    /**
     * Requires the fragment view to exist. The good-item RecyclerView gets a grid layout here but
     * gets its adapter only in onGoodTypeResp, once the category depth is known.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.addMarginTopEqualStatusBarHeight(view!!.findViewById<LinearLayout>(R.id.rl_title_bar)!!)
        if(activity is IOnMainMallListener) {
            iOnMainMallListener = activity as IOnMainMallListener
            swicthEntry = iOnMainMallListener!!.switchDT
        }
        val layoutManager1 = LinearLayoutManager(mContext)
        val goodTypeRecycler = view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_type)
        goodTypeRecycler.layoutManager = layoutManager1
        goodTypeAdapter = GoodTypeAdapter()
        goodTypeRecycler.adapter = goodTypeAdapter

        val goodItemRecycler = view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item)
        val layoutGoodItem = GridLayoutManager(mContext, 3)
        goodItemRecycler.layoutManager = layoutGoodItem
        // The decoration is added once and stays when onGoodTypeResp later swaps the layout
        // manager and adapter.
        goodItemRecycler.addItemDecoration(GoodItemDecoration())

        val setRecycler = view!!.findViewById<RecyclerView>(R.id.rl_recycler_set_item)
        setRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        goodTypeSetAdapter = GoodTypeSetAdapter()
        setRecycler.adapter = goodTypeSetAdapter
        setRecycler.addItemDecoration(GoodTypeSetItemDecoration())

        // Tapping a set opens the suit-detail route and passes the whole PromSetItem as an object
        // extra.
        goodTypeSetAdapter?.setOnItemClickListener { adapter, view, position ->
            val item : PromSetItem = goodTypeSetAdapter?.getItem(position)!!
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL").withObject("promSetItem",item).navigation(mContext)
        }

        goodItemAdapter = GoodItemAdapter()
        goodItem2Adapter = GoodItem2Adapter()
        // The three-level adapter reports the tapped nested category, and its category_num is sent
        // to the search-list route.
        goodItem2Adapter!!.setiOnGoodTypeItemListner(object : IOnGoodTypeItemListner {
            override fun onClickCateItem(item: HomePageEntry.CategoryItem) {
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                    .withString("category_num", item.category_num)
                    .navigation(mContext)
            }
        })
        goodTypeAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Only clicks on the cb_type child view switch panes; taps elsewhere in the row
                // are ignored.
                if(view.id == R.id.cb_type) {
                    val item = goodTypeAdapter!!.getItem(position)!! as HomePageEntry.CategoryItem
                    // cateType 0: ordinary category, 1: the set-meal entry
                    if(item.cateType == 0) {
                        this@FragmentGoodType.view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item).visibility = View.VISIBLE
                        this@FragmentGoodType.view!!.findViewById<RecyclerView>(R.id.rl_recycler_set_item).visibility = View.GONE
                        // Each branch feeds the adapter that onGoodTypeResp attached for the
                        // current depth, so the other adapter's data is never on screen.
                        if(hasThreeLevel) {
                            goodItem2Adapter!!.setNewData(item.subItems)
                            goodTypeAdapter!!.setCheckedItem(position)
                        } else {
                            goodItemAdapter!!.setNewData(item.subItems)
                            goodTypeAdapter!!.setCheckedItem(position)
                        }
                    }else if(item.cateType == 1) {
                        goodTypeAdapter!!.setCheckedItem(position)
                        this@FragmentGoodType.view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item).visibility = View.GONE
                        this@FragmentGoodType.view!!.findViewById<RecyclerView>(R.id.rl_recycler_set_item).visibility = View.VISIBLE
                    }
                }
            }
        })
        // Handles taps in the two-level grid: the tapped child category opens the search list
        // filtered by its category_num.
        goodItemAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item = goodItemAdapter!!.getItem(position)
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                    .withString("category_num", item!!.category_num)
                    .navigation(mContext)
            }
        })
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            // A list that is already filled is never refreshed here; only an empty one, for
            // example after an empty response, triggers a new request.
            if(goodTypes.size <= 0) {
                mPresenter!!.requestCategoryList("")
            }
        }
    }
    override fun setData(data: Any?) {

    }

    override fun onGoodTypeResp(entry: GoodTypeResponse?) {
        // A null or empty category_list skips the whole rebuild, so the previous rows stay; the
        // promotion check below still runs.
        if((entry?.category_list?.size ?:0) > 0) {
            goodTypes.clear()

            // Reset so that a third level found in an earlier response does not carry over into
            // this one.
            hasThreeLevel = false

            // Sets already loaded by an earlier promotion response get their row back after the
            // clear.
            if((set_list?.size ?: 0) > 0) {
                goodTypes.add(genalSetItem())
            }

            // top-level categories sit one level above the configured category depth
            val leftLevel = (swicthEntry!!.dt_category_level - 1).toString()
            // For example, with dt_category_level 3, leftLevel is "2", and only items whose
            // category_level equals "2" (ignoring case) become left rows.
            for (index in 0 until entry!!.category_list.size) {
                val item = entry.category_list[index]
                if(leftLevel.equals(item.category_level, true)) {
                    goodTypes.add(item)
                }
            }
            if(goodTypes.size > 0) {
                Collections.sort(goodTypes, GoodTypeOrderComparator)

                // Builds the second level by a full scan for each left row: children are the items
                // whose parent_num matches the row's category_num, ignoring case. Each subItems
                // list is replaced, so a repeated response does not append duplicates.
                for (index in 0 until goodTypes.size) {
                    val item = goodTypes[index]
                    item.subItems = mutableListOf()
                    for(index2 in 0 until entry.category_list.size) {
                        if(item.category_num.equals(entry.category_list[index2].parent_num, true)) {
                            item.subItems.add(entry.category_list[index2])
                        }
                    }
                }
                // Builds the third level with a case-sensitive match, unlike the second level. Any
                // single match turns on hasThreeLevel for the whole tree, and only non-empty child
                // lists are sorted.
                for (index in 0 until goodTypes.size) {
                    val item = goodTypes[index]
                    val itemList = item.subItems
                    for (i in 0 until itemList.size) {
                        itemList[i].subItems = mutableListOf()
                        for(index2 in 0 until entry.category_list.size) {
                            if(itemList[i].category_num == entry.category_list[index2].parent_num) {
                                hasThreeLevel = true
                                itemList[i].subItems.add(entry.category_list[index2])
                            }
                        }
                        if(itemList[i].subItems.size > 0) {
                            Collections.sort(itemList[i].subItems, GoodItemOrderComparator)
                        }
                    }
                }
                // The first row after sorting starts checked, and its children fill the right
                // pane.
                goodTypes[0].isChecked = true
                goodTypeAdapter!!.setNewData(goodTypes)
                // The layout manager and adapter are swapped together, so the grid is used only
                // when no third level exists.
                if(hasThreeLevel) {
                    val gridLayoutManager = LinearLayoutManager(mContext)
                    view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item)!!.layoutManager = gridLayoutManager
                    view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item)!!.adapter = goodItem2Adapter
                    goodItem2Adapter!!.setNewData(goodTypes[0].subItems)
                } else {
                    val gridLayoutManager = GridLayoutManager(mContext, 3)
                    view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item)!!.layoutManager = gridLayoutManager
                    view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item)!!.adapter = goodItemAdapter
                    goodItemAdapter!!.setNewData(goodTypes[0].subItems )
                }
            }
        }

        // Runs even when the category list was empty; only the flag decides whether sets are
        // fetched.
        if("Y" == entry?.promotion_set_flag) {
            loadPromSetList()
        }
    }

    /**
     * Scanning needs all four permissions. If any is missing, a dialog is shown instead of opening
     * the scanner.
     */
    @OnClick(R.id.ll_search,R.id.txt_scan)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.ll_search -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH").navigation(mContext)
            }
            R.id.txt_scan -> {
                if (ActivityCompat.checkSelfPermission(mContext , Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(mContext ,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(mContext ,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(mContext ,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showNomalDialog(mContext, "" ,mContext.getString(R.string.str_permision_4) , "去开启", DialogHelper.ClickViewsListener(this), null)
                } else {
                    val intent = Intent(mContext, ActivityOrderScan::class.java)
                    // The request code comes from FragmentHomeV1 and is matched against the same
                    // constant in onActivityResult.
                    startActivityForResult(intent,FragmentHomeV1.REQUEST_CODE_SCAN_RESULT)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other codes or that were not OK are ignored; an OK result is expected to
        // carry an Intent.
        if(resultCode == Activity.RESULT_OK  && requestCode == FragmentHomeV1.REQUEST_CODE_SCAN_RESULT) {
            val kw = data!!.getStringExtra("result_string")
            // A null or empty scan result is dropped; otherwise the text is sent to the search
            // list as a piece bar code.
            if(!TextUtils.isEmpty(kw)) {
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                    .withString("piece_bar_code", kw)
                    .navigation(mContext)
            }
        }
    }

    /**
     * Asks only for promotions in the "SET" group; the answer arrives in onPromotionListEntryResp.
     */
    private fun loadPromSetList() {
        val params: MutableMap<String,Any> = HashMap()
        params["promotion_group"] = "SET"
        mPresenter?.requestPromotionList(params)
    }

    override fun onPromotionListEntryResp(entry: PromotionListEntry.PromotionListEntryResponse?) {
        set_list = entry?.set_list
        // The set pane always shows the newest list, even when it is null or empty.
        goodTypeSetAdapter?.setNewData(set_list)
        // keep the set-meal entry at the head of the category list only while sets exist
        if((set_list?.size ?: 0) > 0) {
            // Checking hasSetItem keeps the set row from being added twice when onGoodTypeResp
            // already prepended it; a new row is checked and the set pane is shown.
            if(!hasSetItem()) {
                goodTypeAdapter?.addData(0, genalSetItem())
                goodTypeAdapter?.setCheckedItem(0)
                view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.rl_recycler_set_item).visibility = View.VISIBLE
            }
        } else {
            // With no sets, a leading set row is removed, and the next row becomes checked and
            // fills the right pane.
            if(hasSetItem()) {
                goodTypeAdapter?.remove(0)
                goodTypeAdapter?.setCheckedItem(0)
                // The safe cast gives null when position 0 holds no CategoryItem, and then the
                // panes are left as they are.
                val first = goodTypeAdapter?.getItem(0) as? HomePageEntry.CategoryItem
                if(first != null) {
                    view!!.findViewById<RecyclerView>(R.id.rl_recycler_good_item).visibility = View.VISIBLE
                    view!!.findViewById<RecyclerView>(R.id.rl_recycler_set_item).visibility = View.GONE
                    if(hasThreeLevel) {
                        goodItem2Adapter!!.setNewData(first.subItems)
                    } else {
                        goodItemAdapter!!.setNewData(first.subItems)
                    }
                }
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Each call makes a new pre-checked row with cateType 1 and a fixed label; it has no subItems
     * of its own until onGoodTypeResp assigns an empty list.
     */
    private fun genalSetItem(): HomePageEntry.CategoryItem {
        var setItem = HomePageEntry.CategoryItem()
        setItem.cateType = 1
        setItem.category_name = "套餐"
        setItem.isChecked = true
        return setItem
    }

    /**
     * Returns true only when goodTypes is non-empty and its first row is a set row; an empty list
     * gives false.
     */
    private fun hasSetItem() : Boolean {
        var hasSetItem = false
        if(goodTypes.size > 0) {
            var item = goodTypes[0]
            if(item.cateType == 1) {
                hasSetItem =  true
            }
        }
        return hasSetItem
    }

    companion object {
        const val REQUEST_CODE_SCAN_RESULT = 2
    }
}
