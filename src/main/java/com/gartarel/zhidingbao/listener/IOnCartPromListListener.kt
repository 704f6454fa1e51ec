/*
 * Two callbacks without arguments, one for the promotion list showing and one for it hiding.
 */
package com.gartarel.zhidingbao.listener

interface IOnCartPromListListener {

    fun onPromListShow()

    fun onPromListHide()
}
