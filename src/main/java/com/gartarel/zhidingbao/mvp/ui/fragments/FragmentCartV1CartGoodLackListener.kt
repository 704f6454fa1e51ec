/*
 * Acts on the choices of the cart's stock-shortage dialog by driving FragmentCartV1 and its
 * presenter. Cancel opens a second dialog whose positive button requests a cart update to the
 * available amounts. One continue path sets book_way 2 and prepares the commit; the other sets
 * book_way 1 and requests a cart update in that mode.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import com.gartarel.zhidingbao.listener.IOnCartGoodLackListener
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper

class FragmentCartV1CartGoodLackListener(private val fragment: FragmentCartV1): IOnCartGoodLackListener{
    override fun onClickGoodQuotaNotEnougnContine( response: PreOrderNewResponse) {
    }

    override fun onClickGoodNotEnougnCancel(response: PreOrderNewResponse?) {
        DialogHelper.showUpdateCartDialog(fragment.mContext,
            DialogInterface.OnClickListener{ _,_->
            },
            object:DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    //更新购物车
                    val nom_od_cnt = response?.oos_list?.size?:0
                    if (nom_od_cnt > 0){
                        fragment.mPresenter?.requestUpdateCartToEnougn(response?.oos_list)
                    }
                }
            })
    }

    override fun onClickGoodNotEnougnContinueByYD(response: PreOrderNewResponse?) {
        // book_way is set first, then the commit is prepared with the same mode passed as the
        // string "2".
        fragment.book_way = 2
        fragment.preparedCommitCart("2")
    }

    override fun onClickGoodNotEnougnContinueByKC(response: PreOrderNewResponse?) {
        //库存不足,选择补货,并且切换到补货模式
        val nom_od_cnt = response?.oos_list?.size?:0
        // book_way becomes 1 even when oos_list is empty and no update request follows.
        fragment.book_way = 1
        if (nom_od_cnt > 0){
            fragment.mPresenter?.requestUpdateCartToEnougn(response?.oos_list, 1)
        }
    }
}
