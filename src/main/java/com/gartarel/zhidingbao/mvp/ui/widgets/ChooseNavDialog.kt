/*
 * Shows a choice of map apps and opens the chosen one at a stored target point. setData must run
 * before a tap; until then the name and address are null and the coordinates are 0.0. A tap first
 * checks that the chosen app is installed, showing a prompt and returning if not. Otherwise it
 * dismisses and launches the app through its own URI scheme. The stored coordinates go to Baidu
 * Map unchanged and are converted before going to Amap.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.external.location.LocationModel
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.BaseDialog

class ChooseNavDialog : BaseDialog {

  private var targetName: String? = null
  private var targetAddress: String? = null
  /**
   * Public and read only at tap time, so a value written after setData is the one that gets sent.
   */
  var latitude: Double = 0.toDouble()
  var longitude: Double = 0.toDouble()

  constructor(context: Context) : super(context) {}

  constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

  protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {}

  override fun getView(): Int {
    return R.layout.dialog_choose_navi
  }

  override fun initViews() {

  }

  /**
   * One handler serves all three options and branches on the tapped view's id.
   */
  @OnClick(R.id.ll_navi_baidu, R.id.ll_navi_gaode, R.id.ll_navi_tencent)
  fun onClick(view: View) {
    when (view.id) {
      R.id.ll_navi_baidu -> {
        if (!AppUtils.isInstalled(mContext, "com.baidu.BaiduMap")) {
            DMG.show("请先安装百度地图客户端")
            return
        }
        // Dismissal happens only after the install check passes, so a missing app leaves the
        // dialog open to pick another.
        dismiss()
        val intent = Intent()
        // The src parameter carries this app's process name, and the marker fields are URI-encoded.
        intent.data = Uri.parse("baidumap://map/marker?location=" + latitude + "," + longitude + "&title=" + Uri.encode(targetName) + "&content=" + Uri.encode(targetAddress) + "&traffic=on" + "&src=" + AppUtils.getAppProcessName(mContext))
        mContext.startActivity(intent)
      }
      R.id.ll_navi_gaode -> {
        if (!AppUtils.isInstalled(mContext, "com.autonavi.minimap")) {
          DMG.show("请先安装高德地图客户端")
          return
        }
        dismiss()
        val baidLoc = LocationModel(latitude, longitude)
        // Baidu coordinates are converted to GCJ-02 for Amap
        val gdLoc = LocationManager.getInstance().BD2GCJ(baidLoc)
        // The Amap URI takes the converted gdLoc values, not the stored latitude and longitude,
        // and URI-encodes only the place name.
        val stringBuffer = StringBuffer("androidamap://viewMap?sourceApplication=zdb_android").append("&poiname=" + Uri.encode(targetName)).append("&lat=" + gdLoc.latitude).append("&lon=" + gdLoc.longitude).append("&dev=").append(0)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse(stringBuffer.toString())
        // Limits the ACTION_VIEW intent to the Amap package, so no other app that handles the
        // scheme is offered.
        intent.setPackage("com.autonavi.minimap")
        mContext.startActivity(intent)
      }
      R.id.ll_navi_tencent -> {
        if (!AppUtils.isInstalled(mContext, "com.tencent.map")) {
          DMG.show("请先安装腾讯地图客户端")
          return
        }
      }
    }
  }


  /**
   * Only stores values; nothing is shown until an option is tapped.
   */
  fun setData(targetName: String?, lat: Double, lont: Double, targetAddress: String?) {
    this.targetName = targetName
    latitude = lat
    longitude = lont
    this.targetAddress = targetAddress
  }
}
