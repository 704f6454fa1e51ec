/*
 * A thin host that puts FragmentMainDGV1 into fl_container with the routed dt_num and a true flag.
 * It has no logic of its own beyond that.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDGV1
import com.jess.arms.di.component.AppComponent

/**
 * 线路选择: hosts the route pages of FragmentMainDGV1 for the chosen distributor, opened from the
 * field work bench.
 */
class ActivityDSRChooseLine : ActivityBase<EmptyPresenter>() {

    @JvmField
    @Autowired
    var dt_num: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_dsr_choose_line

    override fun initData(savedInstanceState: Bundle?) {
        // Adds the fragment only on first creation. After recreation the restored fragment is
        // kept, so a second copy is not stacked on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, FragmentMainDGV1.newInstance(dt_num, true))
                    .commitAllowingStateLoss()
        }
    }
}
