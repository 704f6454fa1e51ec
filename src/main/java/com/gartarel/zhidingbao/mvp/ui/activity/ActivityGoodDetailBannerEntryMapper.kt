/*
 * Wraps each image url in a GoodBannerEntry, keeping order, and emits the whole list as one
 * Observable item. An empty input emits one empty list.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.gartarel.zhidingbao.mvp.model.entity.GoodBannerEntry

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.ArrayList

internal object ActivityGoodDetailBannerEntryMapper: Function<List<String>, Observable<List<GoodBannerEntry>>> {
    override fun apply(strings: List<String>): Observable<List<GoodBannerEntry>> {
        val gBannerData: MutableList<GoodBannerEntry> = ArrayList()
        strings.forEach{
            gBannerData.add(GoodBannerEntry(it))
        }
        return Observable.just(gBannerData)
    }
}
