/*
 * Serves a fixed list of fragments, by position, to a FragmentStatePagerAdapter.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

open class BasePagerAdapter : FragmentStatePagerAdapter {
    private var mFragments: List<Fragment>? = null

    /**
     * Here the list stays null, and getItem and getCount both use it with !!.
     */
    constructor(fm: FragmentManager) : super(fm)
    constructor(fm: FragmentManager, mFragments: List<Fragment>) : super(fm) {
        this.mFragments = mFragments
    }

    override fun getItem(position: Int): Fragment = mFragments!![position]

    override fun getCount(): Int = mFragments!!.size
}
