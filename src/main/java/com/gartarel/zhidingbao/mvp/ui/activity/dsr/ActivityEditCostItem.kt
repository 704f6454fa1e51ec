/*
 * Hosts a single FragmentEditCostItem in the window's content view and forwards view clicks to it.
 * On recreation it reuses the fragment the manager restored, so the field always points at the
 * fragment on screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentEditCostItem
import com.jess.arms.di.component.AppComponent

/**
 * 录入费用项 on its own: FragmentEditCostItem fills the window, and its buttons act through it.
 */
class ActivityEditCostItem : ActivityBase<DSRPresenter>(), DSRContract.View {

    private var fragment = FragmentEditCostItem()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /** 0: no own layout; the fragment goes into the content view. */
    override fun initView(savedInstanceState: Bundle?): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        val restored = supportFragmentManager.findFragmentById(android.R.id.content) as? FragmentEditCostItem
        // Without this reuse, a recreated activity would add a second fragment over the restored
        // one. The field would then differ from the first fragment still showing.
        if (restored != null) fragment = restored
        else supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    /**
     * The click goes to whichever instance the field holds at that moment.
     */
    fun onClickViews(v: View) = fragment.onClickViews(v)

    override fun getActivity(): Activity = this
}
