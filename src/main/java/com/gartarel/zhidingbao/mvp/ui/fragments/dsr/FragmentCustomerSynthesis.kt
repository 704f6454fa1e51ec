/*
 * Shows a customer's summary figures as up to three groups in a vertical RecyclerView. initData
 * must run first, because it attaches a SynthesisAdapter and keeps it in mAdapter. The
 * three-argument setData turns each non-empty CustomerSynthesizeBean into one group of
 * SynthesisBean value/name/unit entries. The private helpers split money and count strings into a
 * number and a unit, and setData then hands the groups to the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SynthesisBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SynthesisAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.CalculateUtils

class FragmentCustomerSynthesis : BaseFragment<EmptyPresenter?>() {
    /**
     * Null until initData runs; if setData is called earlier, the ?. call drops the built groups
     * and nothing is shown.
     */
    private var mAdapter: SynthesisAdapter? = null

    private var list: MutableList<MutableList<SynthesisBean>>? = null// 综合信息list

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * Looks the RecyclerView up in the inflated view, so the fragment's view must already exist;
     * the adapter created here is the one setData later fills.
     */
    override fun initData(savedInstanceState: Bundle?) {

        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .setAdapter(SynthesisAdapter().also { mAdapter = it })
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_synthesis
    }

    /**
     * The generic entry point is left empty; data only arrives through the three-argument overload
     * below.
     */
    override fun setData(data: Any?) {

    }

    /**
     * Rebuilds the list from scratch on each call, adding groups in the order sales, items, amount
     * and skipping any null or empty source, so the adapter gets between zero and three groups.
     */
    fun setData(
        salesCollect: CustomerSynthesizeBean?,
        itemsCollect: CustomerSynthesizeBean?,
        amountCollect: CustomerSynthesizeBean?
    ) {

        list = ArrayList()

        // 销售信息
        if ((salesCollect?.data_list?.size ?: 0) > 0) {
            val childList: MutableList<SynthesisBean> = ArrayList()
            salesCollect?.data_list?.forEach {
                // An exact name "环比增长" keeps the raw value with "%"; names ending in "订货" are
                // rendered by numberRender with "次"; every other sales entry goes through
                // moneyRender and is split into number and unit.
                if (it!!.name == "环比增长") {
                    childList.add(SynthesisBean(it.value ?: "0", it.name, "%"))
                } else if (it.name.endsWith("订货")) {
                    childList.add(
                        SynthesisBean(
                            CalculateUtils.numberRender(it.value ?: "0"), it.name, "次"
                        )
                    )
                } else {
                    childList.add(
                        SynthesisBean(
                            getValue(it.value ?: "0"), it.name, getUom(it.value ?: "0")
                        )
                    )
                }
            }
            list!!.add(childList)
        }

        if ((itemsCollect?.data_list?.size ?: 0) > 0) {
            val childList: MutableList<SynthesisBean> = ArrayList()
            itemsCollect?.data_list?.forEach {
                // Names ending in "分销" have a "个" suffix split off as the unit; any other item
                // entry is shown as its raw value with "%".
                if (it!!.name.endsWith("分销")) {
                    childList.add(
                        SynthesisBean(
                            getNumberValue(it.value),
                            it.name,
                            getNumberUom(it.value)
                        )
                    )
                } else {
                    childList.add(SynthesisBean(it.value, it.name, "%"))
                }
            }
            list!!.add(childList)
        }

        if ((amountCollect?.data_list?.size ?: 0) > 0) {
            val childList: MutableList<SynthesisBean> = ArrayList()
            amountCollect?.data_list?.forEach {

                if (it!!.name == "环比增长") {
                    childList.add(SynthesisBean(it.value, it.name, "%"))
                } else {
                    childList.add(
                        SynthesisBean(
                            getValue(it.value),
                            it.name,
                            getUom(it.value)
                        )
                    )
                }
            }
            list!!.add(childList)
        }
        // toMutableList hands the adapter a new list, so later changes to this fragment's list
        // object do not reach it.
        mAdapter?.setNewData(list?.toMutableList<List<SynthesisBean>>())
    }

    /**
     * Example: "12个" gives numberRender("12"); indexOf must be above 0, so a value lacking "个" or
     * starting with it is returned unchanged.
     */
    private fun getNumberValue(value: String): String {
        return if (value.indexOf("个") > 0) {
            CalculateUtils.numberRender(
                value.substring(
                    0,
                    value.indexOf("个")
                )
            )
        } else {
            value
        }
    }

    /**
     * Returns everything from "个" to the end, so "12个" gives "个"; otherwise empty, using the same
     * test as getNumberValue so value and unit stay paired.
     */
    private fun getNumberUom(value: String): String {
        return if (value.indexOf("个") > 0) {
            value.substring(
                value.indexOf("个"),
                value.length
            )
        } else {
            ""
        }
    }

    /**
     * If moneyRender yields "1.5万", this returns "1.5" and getUom returns "万"; without a "万" or
     * "亿" suffix the whole rendered text is the value and the unit is empty.
     */
    private fun getValue(value: String): String {

        val money = CalculateUtils.moneyRender(value)

        return if (money.endsWith("万") || money.endsWith("亿")) {
            money.substring(0, money.length - 1)
        } else {
            money
        }
    }

    /**
     * Repeats the moneyRender call and suffix test of getValue, so both must change together to
     * keep number and unit consistent.
     */
    private fun getUom(value: String): String {

        val money = CalculateUtils.moneyRender(value)

        return if (money.endsWith("万") || money.endsWith("亿")) {
            money.substring(money.length - 1, money.length)
        } else {
            ""
        }
    }
}
