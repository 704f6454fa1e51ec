/*
 * Caches the current state of several DSR pages: customer and item filter parameters, the index
 * response, the refund submit parameter, and the other-refund submit parameter with its item list.
 * Each value pairs an in-memory field with a PreferenceHelper key. Getters return the field when
 * it is set and otherwise read the stored object, and each update method writes the field and the
 * preference together. The other-refund helpers go through getOtherRSubmitParam, change that
 * object in place, then save it with updateOtherSubmitParam, so their edits are also stored in
 * preferences. The instance is created lazily under a lock.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.norvezo.moduleresource.utils.PreferenceHelper

/**
 * 记录 dsr 各个页面的当前缓存
 */
class DsrManager private constructor(){

    /**
     * The custom getter falls back to the stored copy without caching it, so the private setter,
     * reached through updateCustomerFilterParams, is the only way to fill the field.
     */
    var customerFilterParams : CustomerOverallBBean.RequestParam? = null //  筛选数据 客户明细
        get() = field ?: PreferenceHelper.getInstance().getObject("KEY_DSR_CUSTOMER_FILTER_DATA", CustomerOverallBBean.RequestParam::class.java)
        private set
    var itemFilterParams : ItemOverallBean.RequestParam? = null //  筛选数据 单品明细
        get() = field ?: PreferenceHelper.getInstance().getObject("KEY_DSR_ITEM_FILTER_DATA", ItemOverallBean.RequestParam::class.java)
        private set

    fun updateCustomerFilterParams(data: CustomerOverallBBean.RequestParam?) {
        this.customerFilterParams = data
        PreferenceHelper.getInstance().setObject("KEY_DSR_CUSTOMER_FILTER_DATA", data)
    }

    fun updateItemFilterParams(data: ItemOverallBean.RequestParam?) {
        this.itemFilterParams = data
        PreferenceHelper.getInstance().setObject("KEY_DSR_ITEM_FILTER_DATA", data)
    }

    private var data : DsrTargetEntry.DsrTargetEntryResponse? = null

    /**
     * Like the filter getters, this reads preferences on every call until updateData has set the
     * field.
     */
    fun getData() = data?:PreferenceHelper.getInstance().getObject("KEY_DSR_INDEX_DATA",DsrTargetEntry.DsrTargetEntryResponse::class.java)
    fun updateData(_data: DsrTargetEntry.DsrTargetEntryResponse?) {
        this.data = _data
        PreferenceHelper.getInstance().setObject("KEY_DSR_INDEX_DATA", data)
    }


    var refundSubmitParam : RefundItemBean.SubmitParam? = null
        get() = field ?: PreferenceHelper.getInstance().getObject("KEY_REFUND_SUBMIT_PARAM", RefundItemBean.SubmitParam::class.java)
        private set

    fun updateRefundSubmitParam(data: RefundItemBean.SubmitParam?) {
        this.refundSubmitParam = data
        PreferenceHelper.getInstance().setObject("KEY_REFUND_SUBMIT_PARAM", data)
    }


    //region 其它退的 提交数据
    private var otherSubmitParam : RefundItemBean.OtherSubmitParam? = null

    fun getOtherRSubmitParam() = otherSubmitParam
        ?: PreferenceHelper.getInstance().getObject("KEY_OTHER_SUBMIT_PARAM", RefundItemBean.OtherSubmitParam::class.java)

    /**
     * Property form of getOtherRSubmitParam; the JvmName keeps its JVM getter from clashing with
     * the function of the same name.
     */
    val otherRSubmitParam @JvmName("otherRSubmitParam") get() = getOtherRSubmitParam()

    fun updateOtherSubmitParam(data: RefundItemBean.OtherSubmitParam?) {
        this.otherSubmitParam = data
        PreferenceHelper.getInstance().setObject("KEY_OTHER_SUBMIT_PARAM", data)
    }

    fun updateOtherSubmitParamCustomerInfo(customer_num: String? , customer_name: String?) {
        // Nothing is saved when customer_num is null; otherwise the existing param, or a new empty
        // one, gets both fields and is saved.
        customer_num?.run {
            val submitParam = getOtherRSubmitParam()?: RefundItemBean.OtherSubmitParam()
            submitParam.customer_num = this
            submitParam.customer_name = customer_name
            updateOtherSubmitParam(submitParam)
        }
    }


    //删除 item 数据
    fun deleteOtherSubmitParamByItemNums(item_nums: List<String>?) {
        item_nums?.run {
            val otherParam = getOtherRSubmitParam()
            val size = otherParam?.item_list?.size?:0
            if (size > 0) {
                // filter builds a separate list first, so removing entries from item_list inside
                // forEach does not change the list being iterated.
                otherParam?.item_list?.filter {
                    (item_nums.contains(it.item_num))
                }?.forEach {
                    otherParam?.item_list?.remove(it)
                }
            }
            // Runs even when no param is stored, in which case null is written to the preference.
            updateOtherSubmitParam(otherParam)
        }
    }

    fun addOtherRSubmitItem(item : RefundItemBean.OtherItemBean?) {
        val otherSubmitParam = getOtherRSubmitParam()
        // Adding needs an existing param; without one the item is dropped, so
        // updateOtherSubmitParam or updateOtherSubmitParamCustomerInfo has to run first.
        if (otherSubmitParam == null) {
            return
        }
        item?.run {
            if (otherSubmitParam.item_list.isNullOrEmpty()) {
                otherSubmitParam.item_list = mutableListOf()
            }
            otherSubmitParam.item_list?.add(this)
            updateOtherSubmitParam(otherSubmitParam)
        }
    }

    fun hasOtherRSubmitItem(item: RefundItemBean.OtherItemBean?) : Boolean{
        val otherSubmitParam = getOtherRSubmitParam()?:return false
        val itemSize = otherSubmitParam.item_list?.size?:0
        if (itemSize > 0) {
            // Returns true when at least one entry has item's item_num. For example, [A, B] checked
            // with A gives true; [B] gives false; an empty or missing list gives
            // false.
            val newSize = otherSubmitParam.item_list?.count { entry ->
                entry.item_num == item?.item_num
            } ?: 0
            return newSize > 0
        }
        return false
    }


    //endregion


    companion object {
        /**
         * SYNCHRONIZED lets only one thread build the instance, even when several threads ask for
         * it at the same time.
         */
        val instance: DsrManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DsrManager()
        }

        @JvmName("instanceForKotlinCallers")
        fun getInstance() = instance
    }
}
