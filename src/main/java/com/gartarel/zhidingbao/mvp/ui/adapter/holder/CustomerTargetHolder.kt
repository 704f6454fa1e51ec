/*
 * Shows one customer summary block as a three-column grid of value/name/unit cells. setData picks
 * a builder by the bean's type string. Each builder maps data_list items to SynthesisBean triples
 * and passes the list to the adapter through setNewData. Money-like values go through
 * CalculateUtils.moneyRender and are split by getValue/getUom into the number and a trailing 万 or
 * 亿 unit. Counts that contain 个 are split by getNumberValue/getNumberUom. The adapter is created
 * once in init and reused on every setData call.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SynthesisBean
import com.gartarel.zhidingbao.mvp.ui.adapter.CustomerTargetAdapter
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 * 用户指标显示
 */
class CustomerTargetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Taken from itemView in init and used only to build the grid layout manager.
     */
    private lateinit var mContext: Context

    /**
     * Stays null if rl_target failed to bind, because Kotlin skips the right-hand side of a
     * safe-call assignment when the receiver is null; every builder then does nothing visible.
     */
    private var mAdapter: CustomerTargetAdapter? = null

    @JvmField
    @BindView(R.id.rl_target)
    var rl_target: RecyclerView? = null

    /**
     * ButterKnife.bind must run before initViews, since initViews reads rl_target.
     */
    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {
        // Three cells per row, so for example six items fill two rows.
        rl_target?.layoutManager = GridLayoutManager(mContext, 3)
        rl_target?.adapter = CustomerTargetAdapter().also {
            mAdapter = it
        }
    }

    /**
     * A null value, a bean of another class or an unmatched type string changes nothing, so the
     * grid keeps whatever it showed before.
     */
    fun setData(data: Any?) {
        data?.let {
            if (it is CustomerSynthesizeBean) {
                when(it.type){
                    "items_collect"->{
                        getItemsCollect(it.data_list)
                    }
                    "amount_collect"->{
                        getAmountCollect(it.data_list)
                    }
                    "sales_collect"->{
                        getSalesCollect(it.data_list)
                    }
                }
            }
        }
    }

    /**
     * 环比增长 keeps its raw value with a % unit, names ending in 订货 become counts with 次, and
     * everything else is a money value split into number and unit. A null value is treated as "0".
     */
    private fun getSalesCollect(dataList: List<CustomerSynthesizeBean.ItemBean>) {
        val childList = ArrayList<SynthesisBean>()
        dataList?.let {
            it.forEach {
                if(it.name=="环比增长"){
                    childList.add(SynthesisBean(it.value?:"0",it.name,"%"))
                }else if(it.name.endsWith("订货")){
                    childList.add(SynthesisBean(CalculateUtils.numberRender(it.value?:"0"),it.name,"次"))
                }else{
                    // moneyRender runs twice on the same input, once in getValue and once in
                    // getUom; the number and the unit only match if both calls render alike.
                    childList.add(SynthesisBean(getValue(it.value?:"0"),it.name,getUom(it.value?:"0")))
                }
            }
        }
        mAdapter?.setNewData(childList)
    }

    /**
     * Names ending in 分销 are counts whose 个 suffix becomes the unit; all other items are shown as
     * percentages.
     */
    private fun getItemsCollect(dataList: List<CustomerSynthesizeBean.ItemBean>) {
        val childList = ArrayList<SynthesisBean>()
        dataList?.let {
            it.forEach {
                // 产品分销大类显示"个"
                if (it.name.endsWith("分销")) {
                    var value = getNumberValue(it.value)
                    var unit = getNumberUom(it.value)
                    childList.add(SynthesisBean(value, it.name, unit))
                }else {
                    childList.add(SynthesisBean(it.value, it.name, "%"))
                }
            }
        }
        mAdapter?.setNewData(childList)
    }
    /**
     * The same split as getSalesCollect, but without the 订货 count case and without defaulting a
     * null value.
     */
    private fun getAmountCollect(dataList: List<CustomerSynthesizeBean.ItemBean>) {
        val childList = ArrayList<SynthesisBean>()
        dataList?.let {
            it.forEach {
                if(it.name!="环比增长"){
                    childList.add(SynthesisBean(getValue(it.value),it.name,getUom(it.value)))
                }else{
                    childList.add(SynthesisBean(it.value,it.name,"%"))
                }
            }
        }
        mAdapter?.setNewData(childList)
    }
    /**
     * 获取产品分销大类数据以及单位个数
     */
    private fun getNumberValue(value: String):String{
        // 个 must be found after position 0. For "12个" the index is 2, so numberRender gets "12". A
        // string without 个, or starting with it, is returned unchanged.
        if (value.indexOf("个")>0) {
            var index = value.indexOf("个")
            return CalculateUtils.numberRender(value.substring(0, index))
        } else {
            return value
        }
    }
    /**
     * 获取产品分销大类数据以及单位个数的单位
     */
    private fun getNumberUom(value: String): String {
        if (value.indexOf("个")>0) {
            var index = value.indexOf("个")
            // Returns everything from 个 to the end, so "12个品类" yields the unit "个品类".
            return value.substring(index, value.length)
        } else {
            return ""
        }
    }
    /**
     * If moneyRender gives "1.5万", this returns "1.5" and getUom returns "万"; other results pass
     * through whole with an empty unit.
     */
    private fun getValue(value: String):String{
        var valueStr = CalculateUtils.moneyRender(value)
        if(valueStr.endsWith("万")||valueStr.endsWith("亿")){
            valueStr = valueStr.substring(0,valueStr.length-1)
        }
        return valueStr
    }
    /**
     * Mirrors getValue by keeping only the trailing 万 or 亿; it returns an empty string when
     * neither is present.
     */
    private fun getUom(value: String):String{
        var valueStr = CalculateUtils.moneyRender(value)
        return if(valueStr.endsWith("万")||valueStr.endsWith("亿")){
            valueStr.substring(valueStr.length-1,valueStr.length)
        }else{
            ""
        }
    }
}
