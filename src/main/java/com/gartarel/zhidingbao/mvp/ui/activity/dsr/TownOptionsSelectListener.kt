/*
 * Selection listener for the town options picker whose callback ignores every choice.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

object TownOptionsSelectListener : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
    }
}
