/*
 * Shows the groups of one customer property as a vertical list and turns row taps into save
 * requests sent through the presenter. initData sets up the adapter and its click handling,
 * setData fills the list, and onCustomPropSaveResponse reports each save's result. prop_name goes
 * into every request, so setPropName must run before rows are tapped if the default property is
 * not wanted. A successful save does not reload the list here; it only posts EventGroupItemUpdate,
 * and new rows arrive only through setData.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventGroupItemUpdate
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.GroupAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.TextUtils

import org.greenrobot.eventbus.EventBus

class FragmentGroupEdit : BaseFragment<DSRPresenter>(), DSRContract.View {
    private var groupList: MutableList<CustomerPropBean> = ArrayList()
    var adapter: GroupAdapter? = null
    var prop_name = "CustomerGroup"
    /**
     * Set to the row's name each time an edit dialog opens, so the dialog callback can tell
     * whether the name actually changed.
     */
    var currentGroupName = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_edit
    }
    fun setPropName(prop_name:String){
        this.prop_name = prop_name
    }
    override fun initData(savedInstanceState: Bundle?) {

        requireView().findViewById<RecyclerView>(R.id.recyclerview_prop).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        this.adapter = GroupAdapter()
        // Only row children handled below react; taps on any other child id fall through and do
        // nothing.
        adapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.layout_check -> {
                    adapter?.data?.get(position)?.let {
                        // Flips the selection flag in place; notifyItemChanged then redraws just
                        // this row.
                        it.isSelect = !adapter?.data?.get(position)?.isSelect!!
                    }
                    adapter?.notifyItemChanged(position)
                }
                R.id.layout_delete -> {
                    val	groupId = adapter?.data?.get(position)?.group_id
                    val groupName = adapter?.data?.get(position)?.group_name?:""
                    // The delete request is sent only from the confirm button; a null name becomes
                    // "", while a null group id is passed on unchanged.
                    DialogHelper.showNomalDialog(mContext,"",
                            "亲，您确定需要删除该分组！！",
                            DialogInterface.OnClickListener { _, _ ->
                                this.mPresenter?.requestCustomPropSave(CustomerPropBean.SaveParam(prop_name,groupName,groupId,"delete"))
                            },null)
                }
                R.id.layout_edit -> {
                    currentGroupName = adapter?.data?.get(position)?.group_name?:""
                    val	groupId = adapter?.data?.get(position)?.group_id
                    DialogHelper.customGroupDialog(mContext,currentGroupName ,object:DialogHelper.EditStringListener{
                        override fun getEditString(it: String) {
                            // An unchanged name sends nothing, and a row without a group id is
                            // also skipped, so those edits end silently.
                            if(it == currentGroupName){
                                return
                            }
                            if(!groupId.isNullOrEmpty()){
                                mPresenter?.requestCustomPropSave(CustomerPropBean.SaveParam(prop_name,it,groupId,"update"))
                            }
                        }
                    })
                }
                R.id.layout_option01 -> {
                    DialogHelper.customGroupDialog(mContext,object:DialogHelper.EditStringListener{
                        override fun getEditString(it: String) {
                            // Insert passes the action before the entered name and sends no group
                            // id.
                            mPresenter?.requestCustomPropSave(CustomerPropBean.SaveParam(prop_name,"insert",it))
                        }
                    })
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_prop).adapter = adapter
    }

    override fun onCustomPropSaveResponse(entry: BaseResponse<String>?) {
        // Success is decided by TextUtils.isResponseSuccess; any failure, including a null
        // response, shows the message in a dialog.
        if(TextUtils.isResponseSuccess(entry)){
            EventBus.getDefault().post(EventGroupItemUpdate())
        }else{
            showErrrMsg(entry?.msg)
        }
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext,"", msg,null)
    }

    override fun setData(data: Any?) {
        // Clearing first empties the previous list object; the incoming list then replaces it by
        // reference, so the trailing row added below also lands in the caller's list. A non-list
        // argument fails the cast.
        groupList.clear()
        data?.let {
            groupList = it as MutableList<CustomerPropBean>
        }
        // The adapter therefore always holds at least this one extra row, even when the data is
        // null.
        groupList.add(CustomerPropBean("NEW_ADD","添加分组"))
        adapter?.setNewData(groupList)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the DSR component with this fragment as its view and injects it; the presenter
        // calls above use ?. and are skipped if mPresenter is null.
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

}
