/*
 * Runs a two-step order search screen, with a search form and a results page, on the mall
 * presenter. Both pages are fragments declared in the layout and looked up by id when the screen
 * starts. Exactly one of them is visible at a time. A search call passes the form values to the
 * results fragment and brings it to the front. The back key and the escape button return to the
 * form, or close the screen if the form is already showing. Presenter callbacks open the shopping
 * cart after a buy-again, or show message dialogs.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderResult
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

class ActivityDsrUserOrderSearch : BaseActivity<MallPresenter>(), MallContract.View {

  companion object {
    const val CUSTOMER = "c"
    const val GOOD = "o"
    const val ALL = "a"
  }

  private var isSearch: Boolean = false

  override fun setupActivityComponent(appComponent: AppComponent) {
    // Builds the Dagger mall component with this activity as the MallContract view and injects
    // this activity's fields.
    DaggerMallComponent
      .builder()
      .appComponent(appComponent)
      .view(this@ActivityDsrUserOrderSearch)
      .build()
      .inject(this@ActivityDsrUserOrderSearch)
  }

  override fun initView(savedInstanceState: Bundle?): Int =
    R.layout.layout_dsr_mall_order_search_v1


  override fun initData(savedInstanceState: Bundle?) {
    StatusBarUtil.setStatuBarAndFontColor(
      this@ActivityDsrUserOrderSearch,
      ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),
      false
    )
    // initFragment must run first because mFragments is lateinit. Calling setFragmentIndicator
    // before it would throw UninitializedPropertyAccessException.
    initFragment()
    setFragmentIndicator(currentFragmentIndex)

  }

  /**
   * Index of the visible fragment. The escape and back handlers read it to choose between closing
   * the screen and returning to the form.
   */
  private var currentFragmentIndex: Int = 0
  private lateinit var mFragments: Array<Fragment>

  // Shows only the fragment at the given index (0 = search form, 1 = results)
  private fun setFragmentIndicator(which: Int) {
    currentFragmentIndex = which
    val trans = supportFragmentManager.beginTransaction()
    // Hides every fragment before showing one, so exactly one stays visible. For example, which =
    // 1 hides indexes 0 and 1 and then shows 1.
    for (i in mFragments.indices) {
      trans.hide(mFragments[i])
    }
    trans.show(mFragments[which])
    // commitAllowingStateLoss lets the switch go through even after the activity state has been
    // saved. The trade-off is that the switch may not survive a restore.
    trans.commitAllowingStateLoss()
  }


  private fun initFragment() {
    currentFragmentIndex = 0
    val fragment1 = supportFragmentManager.findFragmentById(R.id.fragment_1)
    val fragment2 = supportFragmentManager.findFragmentById(R.id.fragment_2)
    // The !! throws if the layout lacks either fragment id. The array order fixes fragment_1 at
    // index 0 and fragment_2 at index 1.
    mFragments = arrayOf(fragment1!!, fragment2!!)
  }

  @OnClick(
    R.id.img_esc
  )
  fun onClickViews(v: View) {
    when (v.id) {
      // Behaves the same as onBackPressed.
      R.id.img_esc ->
        if (currentFragmentIndex == 0) {
          finish()
        } else {
          setFragmentIndicator(0)
        }
    }
  }

  fun doSearch(
    trans_date_begin: String,
    trans_date_end: String,
    customer_name: String?,
    q: String?
  ) {
    val fragment = mFragments[1]
    // If the fragment at index 1 is not a FragmentOrderResult, the search is dropped and the page
    // stays as it is.
    if (fragment is FragmentOrderResult) {
      fragment.searchData(trans_date_begin, trans_date_end, customer_name, q)
      setFragmentIndicator(1)
    }
  }

  override fun getActivity(): Activity = this@ActivityDsrUserOrderSearch

  override fun onBuyAgainSuccess(entry: CartAddResponse) {
    val miss_item_count = entry.miss_item_count

    // Some items could not be added: tell the user before opening the cart
    if (miss_item_count.toFloat() > 0) {
      this.getActivity().runOnUiThread {
        DialogHelper.showSingleNomalDialog(
          mContext, "提示",
          entry.miss_item_msg,
          DialogInterface.OnClickListener { dialog, which ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART")
              .navigation(mContext)
          }
        )
      }
    } else {
      ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART")
        .navigation(mContext)
    }
  }

  override fun showLoading() {
    super.showLoading()
  }

  override fun hideLoading() {
    super.hideLoading()
  }

  override fun showErrrMsg(msg: String?) {
    // Posts the dialog to the main thread, so the presenter can call this from any thread.
    runOnUiThread {
      DialogHelper.showErrorDialog(
        mContext, "提示",
        msg,
        DialogInterface.OnClickListener { dialog, which ->
        }
      )
    }
  }

  override fun showNomalMsg(msg: String?) {
    runOnUiThread {
      DialogHelper.showSingleNomalDialog(
        mContext, "提示",
        msg,
        DialogInterface.OnClickListener { dialog, which ->

        }
      )
    }
  }

  override fun onBackPressed() {
    // From the results page, back returns to the form instead of leaving the activity.
    if (currentFragmentIndex == 0) {
      super.onBackPressed()
    } else {
      setFragmentIndicator(0)
    }
  }
}
