/*
 * Shows the items in one group as a list and lets the user add items from a picker or delete the
 * selected ones. setData supplies the group id and starts a load through the presenter. The load
 * response rebuilds the list with a trailing add row and resets the select-all box. Inserts and
 * deletes go back through the presenter. A successful save posts EventGroupItemUpdate and reloads
 * the list, and the initData flag decides when setData may load again.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventGroupItemUpdate
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropLoadBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerGroupAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse

import kotlinx.android.synthetic.main.fragment_customer_group_edit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentItemGroupEdit : BaseFragment<DSRPresenter>(), DSRContract.View {

    var adapter: CustomerGroupAdapter? = null
    private var dataList: MutableList<CustomerPropLoadBean> = mutableListOf()
    /**
     * Loading is allowed only while this is true. It starts true so the first id loads, each
     * request clears it, and EventGroupItemUpdate sets it again.
     */
    private var initData = true
    /**
     * Entries use the form "key-name" built by setItemList, and addGroup reads the key back as the
     * text before the first hyphen.
     */
    var pickerList: MutableList<String> = mutableListOf()
    /**
     * Stays empty until setData supplies it, and no load is started while it is empty.
     */
    private var groupId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_group_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
        g_recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = CustomerGroupAdapter()
        g_recyclerview.adapter = adapter

        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.layout_check -> {
                    // Flips the tapped row's selection and redraws only that row.
                    adapter?.data?.get(position)?.isSelect = !adapter?.data?.get(position)?.isSelect!!
                    adapter?.notifyItemChanged(position)

                    // With 3 real rows plus the add row, size is 4, so select-all is checked once
                    // count reaches 3. A list holding only the add row never checks it.
                    val count = adapter?.data?.count { it.isSelect }
                    // the last row is the "add" entry, so all real rows are selected at size - 1
                    cb_checked_all.isChecked = adapter?.data?.size!! > 1 && count == adapter?.data?.size?.minus(1)
                }

                R.id.layout_option -> {
                    // The picked entry reaches addGroup still in its "key-name" form.
                    DatePickerUtil.singlePicker(mContext, "添加商品", pickerList) { pickerItem ->
                        addGroup(pickerItem)
                    }
                }

                else -> {
                }
            }
        }
        // Covers setData having run before the presenter existed, since that call left initData
        // true and loaded nothing.
        if (groupId.isNotEmpty()) {
            startLoadData(groupId, initData)
        }
    }

    /**
     * For example, "A12-Milk" gives key "A12". If a row already has data_id A12, a notice dialog
     * is shown; otherwise an insert request is sent. An empty key does nothing.
     */
    fun addGroup(pickerItem: String) {
        val split = pickerItem.split("-")
        if (split.isNotEmpty() && split[0].isNotEmpty()) {
            if (dataList.any { it.data_id == split[0] } == true) {
                DialogHelper.showSingleNomalDialog(
                    mContext, "",
                    "亲，您选择的商品已加入此分组", null
                )
            } else {
                mPresenter?.requestCustomPropMemberSave1(
                    CustomerPropBean.RequestParam(
                        groupId, "insert", split[0]
                    )
                )
            }
        }
    }

    /**
     * A null response does nothing. Otherwise the group change is broadcast and the list reloads
     * whatever initData holds.
     */
    override fun onCustomPropMemberSaveResponse(entry: BaseResponse<String>?) {
        if (entry != null) {
            EventBus.getDefault().post(EventGroupItemUpdate())
            startLoadData(groupId, true)
        }
    }

    override fun setData(data: Any?) {
        if (data != null) {
            // Throws ClassCastException if anything other than a String is passed.
            groupId = data as String
            startLoadData(groupId, initData)
        }
    }

    fun setItemList(customerList: List<ItemOverallBean>?) {
        // The picker is filled only once, and later calls are ignored while it holds entries.
        if (pickerList.size > 0) {
            return
        }

        customerList?.forEach {
            // Names longer than 10 characters keep their first 10 plus "...", so a 14-character
            // name loses its last 4.
            if (it.item_name.length > 10) {
                pickerList.add("${it.item_key}-${it.item_name.substring(0, 10)}...")
            } else {
                pickerList.add("${it.item_key}-${it.item_name}")
            }
        }
    }

    private fun startLoadData(id: String, load: Boolean) {
        // With no presenter, nothing is requested and initData is left unchanged, so a later call
        // can still load.
        if (load && mPresenter != null) {
            initData = false
            mPresenter?.requestCustomPropLoad(id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventGroupItemUpdate) {
        initData = true
    }

    override fun onCustomPropLoadResponse(entry: CustomerPropLoadBean.ResponseResult?) {
        // On a null entry the cleared list is kept, so only the add row is shown.
        dataList.clear()
        if (entry != null)
            dataList = entry.data_list

        // trailing entry that opens the item picker
        dataList.add(CustomerPropLoadBean("添加商品", "NEW_ADD"))
        // Fresh data has no selections, so the select-all box starts unchecked.
        cb_checked_all.isChecked = false
        adapter?.setNewData(dataList)
    }

    @OnClick(R.id.btn_delete, R.id.layout_check)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_delete -> {
                val conditionStr = adapter?.conditionStr
                // No delete request is sent when the adapter gives no condition string.
                if (!conditionStr.isNullOrEmpty()) {
                    mPresenter?.requestCustomPropMemberSave(
                        CustomerPropBean.RequestParam(groupId, "delete", conditionStr)
                    )
                }
            }

            R.id.layout_check -> {
                // Reads the box before flipping it: checked clears every row, unchecked selects
                // every row, and then the box is toggled to match.
                if (cb_checked_all.isChecked) {
                    adapter?.cancelAll()
                } else {
                    adapter?.selectAll()
                }
                cb_checked_all.isChecked = !cb_checked_all.isChecked
            }

            else -> {
            }
        }
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "", msg, null)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }
}
