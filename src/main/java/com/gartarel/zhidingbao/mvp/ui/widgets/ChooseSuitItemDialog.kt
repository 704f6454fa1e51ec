/*
 * Lets the user pick how many sets of a promotional bundle to order and returns that count through
 * a callback. setData resets the count, fills the image, labels and a three-column price grid, and
 * takes the minimum quantity and unit from the tier whose lv is "1". It also reads the optional
 * purchase limit from set_limit. The plus and minus buttons step the et_num text with
 * CalculateUtils string arithmetic, bounded by that limit and by the item's minSetNum. Confirm
 * checks that the count is above zero, at least the minimum and within the limit, then passes the
 * item and the raw count string to the callback and dismisses.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.ui.adapter.ShowPriceAdapter
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.BaseDialog

class ChooseSuitItemDialog : BaseDialog {

  private var sAdapter: ShowPriceAdapter? = null
  /**
   * Gets the current PromSetItem and the quantity exactly as typed.
   */
  private var iOnChooseSuitItemNumBlock: ((PromSetItem?, num: String) -> Unit)? = null

  fun setIOnChooseSuitItemNumBlock(block: (PromSetItem?, num: String) -> Unit) {
    iOnChooseSuitItemNumBlock = block
  }
  private var dsrModifyPriceDialog: DSRModifyPriceDialog? = null
  private var promSetItem: PromSetItem? = null
  /**
   * minNum and uom are not reset by setData, so an item with no lv "1" tier keeps the previous
   * item's values.
   */
  private var minNum = "1"
  /**
   * An empty string means no purchase limit, both when stepping up and on confirm.
   */
  private var maxNum = ""
  private var uom = "套"

  constructor(context: Context) : super(context) {}

  constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

  protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {}

  override fun getView(): Int {
    return R.layout.dialog_choose_suit_item
  }

  override fun initViews() {
    val gridLayoutManager = GridLayoutManager(mContext, 3)
    val rl_recycler = findViewById<RecyclerView>(R.id.rl_recycler)
    rl_recycler.layoutManager = gridLayoutManager
    sAdapter = ShowPriceAdapter()
    rl_recycler.adapter = sAdapter
  }

  @OnClick(R.id.iv_close,
          R.id.v_empty,
          R.id.tv_cancel,
          R.id.tv_add,
          R.id.tv_sub,
          R.id.ll_confirm)
  fun onClick(view: View) {
    when (view.id) {
      R.id.iv_close -> {
        dismiss()
      }
      R.id.v_empty -> {
        dismiss()
      }
      R.id.tv_cancel -> {
        dismiss()
      }
      R.id.tv_add -> {
        val num = findViewById<LastInputEditText>(R.id.et_num)!!.text.toString()
        // An empty field is set to "1" instead of being incremented.
        if (TextUtils.isEmpty(num)) {
          findViewById<LastInputEditText>(R.id.et_num)!!.setText("1")
          return
        }
        val qr = CalculateUtils.add(num, "1", 2)
        // Example: with maxNum "10" and num "10", qr is "11" and the difference is -1, so the tap
        // returns and the field stays "10". A difference that does not parse leaves qrNum at 0,
        // and the step is allowed.
        if (maxNum.isNotEmpty()) {
          val qrd = CalculateUtils.sub(maxNum, qr)
          var qrNum = 0.0
          try {
            qrNum = qrd.toDouble()
          } catch (e: Exception) {
          }
          if (qrNum < 0) return
        }
        findViewById<LastInputEditText>(R.id.et_num)!!.setText(qr)
      }
      R.id.tv_sub -> {
        val num = findViewById<LastInputEditText>(R.id.et_num)!!.text.toString()
        if (TextUtils.isEmpty(num)) return
        val qr = CalculateUtils.sub(num, "1")
        var qrNum = 0.0
        try {
          qrNum = qr.toDouble()
        } catch (e: Exception) {
        }
        // The count never steps below 1; "1" becomes "0", which is rejected.
        if (qrNum <= 0) return
        // The floor here is the item's minSetNum, while confirm checks against minNum from the
        // price tiers.
        if (qr.toDouble() < promSetItem?.minSetNum?.toDouble()!!) return
        findViewById<LastInputEditText>(R.id.et_num)!!.setText(qr)
      }
      R.id.ll_confirm -> {
        val num = findViewById<LastInputEditText>(R.id.et_num)?.text.toString()
        val qr = CalculateUtils.sub(num, minNum)
        try {
          if (num.toDouble() <= 0) {
            DMG.show("套装数量不能为0")
            return
          }
          if (qr.toDouble() < 0) {
            DMG.show("套装数量不能小于最小起订量")
            return
          }
          if (maxNum.isNotEmpty()) {
            val qr1 = CalculateUtils.sub(maxNum, num)
            var qrNum = 0.0
            try {
              qrNum = qr1.toDouble()
            } catch (e: Exception) {
            }
            if (qrNum < 0) {
              DMG.show("套装数量限购${maxNum}套")
              return
            }
          }
          // The callback runs before dismiss and gets the text unchanged, such as "3.00" if that
          // was typed.
          iOnChooseSuitItemNumBlock?.invoke(promSetItem, num)
          dismiss()
        } catch (e: Exception) {
          DMG.show("请输入正确的数量")
          e.printStackTrace()
        }
      }
    }
  }

  fun setData(data: Any?) {
    // The field is reset first, so input of any other type only clears the count back to "1".
    restoreView()
    if (data is PromSetItem) {
      promSetItem = data
      AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(data.set_img, findViewById<ImageView>(R.id.iv_image), R.mipmap.ic_promotion_default)
      findViewById<TextView>(R.id.tv_prom_num)?.text = "活动号：${data.set_num}"
      findViewById<TextView>(R.id.tv_good_name)?.text = data.set_name
      sAdapter?.setNewData(data.price_list)
      sAdapter?.setSalePrice(data.sale_price)
      // Every tier is scanned, so if several have lv "1", the last one sets minNum and uom.
      data.price_list?.forEach {
        if (it.lv == "1") {
          minNum = it.quantity
          uom = it.uom
        }
      }
      findViewById<TextView>(R.id.tv_order_notice)?.text = "每$minNum${uom}起订"

      // The field starts at the order minimum, not at 1.
      findViewById<LastInputEditText>(R.id.et_num)?.setText(minNum)
      val set_limit = data.set_limit
      // A null or empty set_limit shows no limit and clears maxNum, so no limit is left over from
      // an earlier item.
      if (set_limit.isNullOrEmpty()) {
        findViewById<TextView>(R.id.tv_good_xg)?.text = "不限购"
        maxNum = ""
      } else {
        findViewById<TextView>(R.id.tv_good_xg)?.text = "${data.set_limit}套"
        maxNum = set_limit
      }
    }
  }

  private fun getMinOrderNum() {

  }

  private fun restoreView() {
    findViewById<LastInputEditText>(R.id.et_num)?.setText("1")
  }
}
