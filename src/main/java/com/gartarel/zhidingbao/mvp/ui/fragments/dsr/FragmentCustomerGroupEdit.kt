/*
 * Lets the user view and edit the members of one customer group. setData receives the group id and
 * asks the presenter to load the group's members. onCustomPropLoadResponse then shows them in the
 * adapter, followed by an "添加客户" entry. Picking a customer (from the list built by
 * setCustomerList) sends an "insert" request, and the delete button sends the checked rows as a
 * "delete" request. A non-null save response posts EventGroupItemUpdate. Handling that event only
 * re-arms the initDatas flag, so the reload waits for the next setData or initData call.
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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropLoadBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerGroupAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse

import kotlinx.android.synthetic.main.fragment_customer_group_edit.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentCustomerGroupEdit: BaseFragment<DSRPresenter>(), DSRContract.View {

    private var dataList = mutableListOf<CustomerPropLoadBean>()
    var adapter: CustomerGroupAdapter? = null
    var pickerList = mutableListOf<String>()
    private var groupId = ""
    /**
     * Load gate: true lets the next startLoadData send a request. It is cleared when a request
     * goes out and set again in onEvent.
     */
    private var initDatas = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_group_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
        view!!.g_recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = CustomerGroupAdapter()
        view!!.g_recyclerview.adapter = adapter

        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.layout_option -> {
                    DatePickerUtil.singlePicker(mContext, "添加客户", pickerList) { name ->
                        addGroup(name)
                    }
                }
                R.id.layout_check -> {
                    adapter?.data?.get(position)?.isSelect = !adapter?.data?.get(position)?.isSelect!!

                    adapter?.notifyItemChanged(position)

                    val selectedNum: Int? = adapter?.data?.count { it.isSelect }

                    // The last item is the "add customer" entry, so it is not counted as selectable
                    if (adapter?.data?.size!! > 1) {
                        // For example, 4 rows (3 customers plus the add entry) with 3 selected
                        // gives 3 == 4 - 1, so the select-all box is checked.
                        this@FragmentCustomerGroupEdit.view!!.cb_checked_all.isChecked = selectedNum == adapter?.data?.size?.minus(1)
                    } else {
                        this@FragmentCustomerGroupEdit.view!!.cb_checked_all.isChecked = false
                    }
                }
            }
        }
        // groupId is non-empty here only if setData ran before this point, so the deferred load is
        // started now.
        if (groupId.isNotEmpty()) {
            startLoadData(groupId, initDatas)
        }
    }

    /**
     * Picker entries have the form "customer_num-name", so the text before the first "-" is the
     * customer number. For example, "C001-Shop" gives "C001", while an entry starting with "-"
     * yields an empty first part and is ignored.
     */
    fun addGroup(item: String) {
        var itemArrays: List<String> = item.split("-")
        if (itemArrays.isEmpty()) {
            return
        } else if (itemArrays[0].isEmpty()) {
            return
        }

        // Compared against the loaded members by data_id. Only a customer not yet in the group
        // leads to an insert request; otherwise a dialog reports that it is already there.
        val isHas = dataList.find {
            it.data_id == itemArrays[0]
        }

        when (isHas) {
            null -> {
                mPresenter?.requestCustomPropMemberSave1(CustomerPropBean.RequestParam(
                    groupId, "insert", itemArrays[0]))
            }
            else -> {
                DialogHelper.showSingleNomalDialog(mContext, "", "亲，您选择的客户已加入此分组", null)
            }
        }
    }

    /**
     * Any non-null response is treated as a completed save and broadcast; its contents are not
     * inspected.
     */
    override fun onCustomPropMemberSaveResponse(entry: BaseResponse<String>?) {
        if (entry != null) {
            EventBus.getDefault().post(EventGroupItemUpdate())
        }
    }

    override fun setData(data: Any?) {
        data?.let{
            // The cast throws ClassCastException if data is not a String.
            groupId = data as String
            startLoadData(data, initDatas)
        }
    }

    /**
     * The picker list is filled only once and later calls return early while it has entries. Names
     * longer than 14 characters keep their first 14 characters plus "...".
     */
    fun setCustomerList(customerList: List<CustomerOverallBBean>?) {
        if (pickerList.size > 0) {
            return
        }
        customerList?.let {list ->
            list.forEach {
                if (it.customer_name.length > 14) {
                    var newStr: String = it.customer_name.substring(0, 14) + "..."
                    pickerList.add(it.customer_num + "-" + newStr)
                } else {
                    pickerList.add(it.customer_num + "-" + it.customer_name)
                }
            }
        }
    }

    /**
     * If the presenter is null, initDatas stays true, so a later call can still send the load.
     */
    private fun startLoadData(id: String, isLoad: Boolean) {
        if (isLoad && mPresenter != null) {
            initDatas = false
            mPresenter?.requestCustomPropLoad(id)
        }
    }

    /**
     * dataList is replaced by the response's own list, or left empty when the response is null.
     * The "NEW_ADD" entry is then appended to that same list, the select-all box is reset, and the
     * list is handed to the adapter.
     */
    override fun onCustomPropLoadResponse(entry: CustomerPropLoadBean.ResponseResult?) {
        dataList.clear()
        entry?.let {
            dataList = it.data_list
        }
        dataList.add(CustomerPropLoadBean("添加客户", "NEW_ADD"))
        view!!.cb_checked_all.isChecked = false
        adapter?.setNewData(dataList)
    }

    @OnClick(R.id.layout_check, R.id.btn_delete)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.layout_check -> {
                // The box state is read before it is flipped: checked clears every row, unchecked
                // selects every row, and then the box is toggled to match.
                if (view!!.cb_checked_all.isChecked) {
                    adapter?.cancelAll()
                } else {
                    adapter?.selectAll()
                }
                view!!.cb_checked_all.isChecked = !view!!.cb_checked_all.isChecked
            }
            R.id.btn_delete -> {
                // The delete request carries the adapter's conditionStr. A null adapter or null
                // value ends the click, and an empty value sends nothing.
                val selectList: String = adapter?.conditionStr ?: return
                if(!selectList.isNullOrEmpty()) {
                    mPresenter?.requestCustomPropMemberSave(CustomerPropBean.RequestParam(
                        groupId, "delete", selectList))
                }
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

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Builds the DSR component with this fragment as its view, then injects the fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Runs on the main thread and reloads nothing by itself. Clearing the gate only lets the next
     * setData or initData call reload the group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventGroupItemUpdate) {
        initDatas = true

    }
}
