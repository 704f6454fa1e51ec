/*
 * Collects a star rating and a written comment for one order and submits them through
 * MallPresenter, which reports back to this activity as its MallContract view. The order id
 * arrives by ARouter injection. A successful submit shows a dialog whose button closes the screen,
 * while a failure shows the server message in an error dialog and leaves the form as it was.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_order_comment.*

/**
 * 订单评价 (preorder.rate.add) of the order named by trans_id: a score and a comment.
 */
class ActivityOrderComment : BaseActivity<MallPresenter>(), MallContract.View {

    // ARouter fills this by field injection; @JvmField makes it a plain Java field so the
    // generated injector can assign it directly.
    @Autowired
    @JvmField
    var trans_id: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_order_comment

    override fun initData(savedInstanceState: Bundle?) {
        img_esc.setOnClickListener { finish() }
    }

    fun onClickViews(v: View) {
        if (v.id == R.id.bt_confirm) {
            val pamras = HashMap<String, Any>()
            // A missing order id is sent as an empty string rather than being left out of the map.
            pamras["trans_id"] = trans_id ?: ""
            // The rating bar's float is truncated, so a rating of 3.5 stars is sent as 3.
            pamras["rate_score"] = rb_score.rating.toInt()
            // The comment is trimmed, so text made only of spaces is sent as an empty comment.
            pamras["rate_comments"] = et_comment.text.toString().trim()
            mPresenter?.requestOrderComment(pamras)
        }
    }

    override fun onOrderCommentSuccess() {
        DialogHelper.showSingleNomalDialog(this, "提示", "评价成功") { _, _ -> finish() }
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
