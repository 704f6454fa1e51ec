/*
 * Scans a code either live from the camera through an embedded CaptureFragment or from a picked
 * gallery image, and returns the decoded text to the caller as an activity result. initData builds
 * the fragment, attaches analyzeCallback and iOnCaptureScanListener, then commits it into the
 * container. The gallery path runs from the button or the fragment's onClickChoosePic through the
 * permission check and the Matisse picker. The chosen path then comes back in onActivityResult, is
 * compressed with Luban and decoded by CodeUtils.analyzeBitmap. Both paths put the same result
 * bundle and finish, and the click handlers dereference captureFragment with !!, so they depend on
 * initData having run first.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.filter.GifSizeFilter
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ActivityOrderScan : BaseActivity<EmptyPresenter>() {

    /**
     * Assigned only in initData; every later use dereferences it with !!.
     */
    private var captureFragment: CaptureFragment? = null

    companion object {
        /**
         * Passed to forResult in choosePic and matched in onActivityResult, so results for any
         * other request code are ignored here.
         */
        private const val REQUEST_CODE_CHOOSE = 23
    }

    public override fun setupActivityComponent(appComponent: AppComponent) {
    }

    public override fun initView(savedInstanceState: Bundle?): Int {
        // Returns the layout id rather than inflating the view here.
        return R.layout.layout_quick_order_scan
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        // The status bar is made translucent on the previous line, so the title bar is pushed down
        // by the status bar height to keep it from being drawn underneath it.
        StatusBarUtil.addMarginTopEqualStatusBarHeight(findViewById<RelativeLayout>(R.id.rl_title_bar)!!)

        captureFragment = CaptureFragment()
        // The listener, layout args and analyze callback are all set before the transaction is
        // committed, so they are already in place when the fragment is attached.
        captureFragment!!.setiOnCaptureScanListener(iOnCaptureScanListener)
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera_scan_quick_order)

        captureFragment!!.setAnalyzeCallback(analyzeCallback)
        supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment!!).commit()
    }

    @OnClick(R.id.img_flash, R.id.img_esc, R.id.img_gallery)
    fun onClickViews(v: View) {
        when (v.id) {
            // The boolean returned by switchFlash picks the icon: true shows the pressed light
            // icon, false the normal one.
            R.id.img_flash -> if (captureFragment!!.switchFlash()) {
                findViewById<ImageView>(R.id.img_flash)!!.setImageResource(R.mipmap.plugin_scanner_light_pressed)
            } else {
                findViewById<ImageView>(R.id.img_flash)!!.setImageResource(R.mipmap.plugin_scanner_light_normal)
            }

            R.id.img_esc -> finish()

            R.id.img_gallery -> checkChoosePicPermssion()
            else -> {
            }
        }
    }

    private fun checkChoosePicPermssion() {
        // Camera and both storage permissions are requested together, and choosePic runs only when
        // checkPermssions reports all of them granted. On denial checkPermssions shows its own
        // message and never calls onDeny.
        checkPermssions(object : IOnPermisstionGrantListener {
            override fun onGrant() {
                choosePic()
            }

            override fun onDeny() {}
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun choosePic() {
        // Limited to one image with no in-picker capture. The selection is handled through
        // onActivityResult under REQUEST_CODE_CHOOSE, not through the selected listener.
        Matisse.from(this@ActivityOrderScan)
                .choose(MimeType.ofImage(), false)
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .capture(false)
                .captureStrategy(CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic"))
                .maxSelectable(1)//最大选择数量为1
                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//图像选择和预览活动所需的方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(Glide4Engine())//图片加载方式
                .setOnSelectedListener { uriList, pathList ->
                    //回调url和path到这里
                }
                .originalEnable(true)//true:显示原始图片选项
                .maxOriginalSize(10)//--选择原图后的最大尺寸
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener { isChecked -> }
                .theme(R.style.Matisse_Dracula)//黑色主题
                .forResult(REQUEST_CODE_CHOOSE) //请求码
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks must pass, so a cancelled picker leaves the scanner open and unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // obtainPathResult returns local file paths; with maxSelectable(1) the list holds at
            // most one entry.
            val paths = Matisse.obtainPathResult(data)
            dealWithChoosePic(paths)
        }
    }

    /**
     * Luban works through each path and calls onSuccess once per output file, so every compressed
     * image is handed to onChoosePicSuccess. showLoading in onStart is balanced by hideLoading in
     * both onSuccess and onError.
     */
    private fun dealWithChoosePic(localImages: List<String>) {
        // 处理选择的图片
        Luban.with(this).load(localImages)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading()// 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    override fun onSuccess(file: File) {
                        hideLoading()
                        onChoosePicSuccess(file)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                    }
                }).launch()
    }

    private fun onChoosePicSuccess(file: File) {

        // On success this builds the same bundle as analyzeCallback, so the caller reads
        // RESULT_TYPE and RESULT_STRING the same way whichever source produced the code. On
        // failure the activity stays open and only a toast is shown.
        CodeUtils.analyzeBitmap(file.absolutePath, object : CodeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                val resultIntent = Intent()
                val bundle = Bundle()
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS)
                bundle.putString(CodeUtils.RESULT_STRING, result)
                resultIntent.putExtras(bundle)
                this@ActivityOrderScan.setResult(Activity.RESULT_OK, resultIntent)
                this@ActivityOrderScan.finish()
            }

            override fun onAnalyzeFailed() {
                DMG.show("识别失败")
            }
        })
    }

    /**
     * Registered on the fragment in initData for camera frames. On success the result carries
     * RESULT_TYPE set to RESULT_SUCCESS and RESULT_STRING set to the decoded text, returned with
     * RESULT_OK before finishing; a failed frame only shows a hint to aim at the code.
     */
    var analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS)
            bundle.putString(CodeUtils.RESULT_STRING, result)
            resultIntent.putExtras(bundle)
            this@ActivityOrderScan.setResult(Activity.RESULT_OK, resultIntent)
            this@ActivityOrderScan.finish()
        }

        override fun onAnalyzeFailed() {
            DMG.show("识别二维码失败，请对准二维码清晰可见")
        }
    }

    /**
     * Handed to the fragment in initData. onClickChoosePic goes into the same permission and
     * picker path as the gallery button, and onFlashChange swaps the icon on the ImageView that
     * the fragment passes in.
     */
    private val iOnCaptureScanListener = object : CaptureFragment.IOnCaptureScanListener {
        override fun onClickChoosePic() {
            checkChoosePicPermssion()
        }

        override fun onTakePicture(path: String) {
        }

        override fun onFlashChange(isFlashOn: Boolean, imageViewFlash: ImageView) {
            if (isFlashOn) {
                imageViewFlash.setImageResource(R.mipmap.uextabscanner_flash_close)
            } else {
                imageViewFlash.setImageResource(R.mipmap.uextabscanner_flash)
            }
        }
    }

    public override fun showLoading() {
        super.showLoading()
    }

    public override fun hideLoading() {
        super.hideLoading()
    }

    protected fun checkPermssions(iOnPermisstionGrantListener: IOnPermisstionGrantListener?, vararg permissions: String) {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits a single boolean for the whole request, true only when every listed
        // permission is granted. The listener is nullable and is called only on grant.
        rxPermissions.request(*permissions).subscribe { grantResult ->
            if (grantResult) {
                iOnPermisstionGrantListener?.onGrant()
            } else {
                DMG.show(getString(R.string.message_permission_error))
            }
        }
    }
}
