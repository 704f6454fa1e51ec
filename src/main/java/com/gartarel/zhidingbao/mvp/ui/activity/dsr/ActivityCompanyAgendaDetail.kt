/*
 * Shows one company to-do item from remarkTaskItem, lets the user attach up to maxPicNum images
 * and a remark, and submits them. initData fills the text fields and the picture grid, then marks
 * unread items as read. Tapping the add cell runs a permission check, then Matisse, then Luban
 * compression, and each compressed file is appended to the adapter. Submitting gets an OSS token,
 * uploads the images, updates the task and marks it done, each step starting only from the
 * previous step's success callback. A task_state of 1 makes the grid read-only and hides the
 * submit button, and remarkTaskItem must be set before initData because it is dereferenced with
 * !!.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCompanyReload
import com.gartarel.zhidingbao.external.glide.GifSizeFilter
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.external.recyclerview.FullyGridLayoutManager
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.StoreRemarkChoosePicAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.activity_company_agenda_detail.*

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 公司待办详情
 */
class ActivityCompanyAgendaDetail : ActivityBase<SalePresenter>(), SaleContract.View {

    /**
     * Builds the Dagger component with this view and injects it, which is how mPresenter gets
     * filled before any request is made.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * Returns the layout id that the base class inflates, so the synthetic view references used in
     * initData resolve against this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_company_agenda_detail
    }

    /**
     * Read with !! in initData, preparedSubmit and the success callbacks, so a null item crashes
     * the screen instead of showing an empty one.
     */
    @JvmField
    var remarkTaskItem: CustomerDetailEntry.StoreRemarkTaskItem? = null

    /**
     * Only the value 1 is treated as finished; any other value keeps the grid editable and the
     * submit button visible.
     */
    @JvmField
    var task_state: Int = 0//1已完成  0代办中

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar.setTitle("公司待办详情")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_date.text = remarkTaskItem?.creation_date

        // Four images per row.
        var layoutManager = FullyGridLayoutManager(mContext, 4)
        rl_recycler_pics.layoutManager = layoutManager
        adapter = StoreRemarkChoosePicAdapter()
        rl_recycler_pics.adapter = adapter
        rl_recycler_pics.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Deletion and adding are allowed only while the task is not finished.
        adapter?.setEditable(task_state != 1)

        // The add placeholder cell starts picking after a permission check, and any other cell
        // opens the image full screen. The delete button removes the item and then restores the
        // add cell if it is gone.
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, postition ->
            val adapter = this@ActivityCompanyAgendaDetail.adapter
            val media = adapter!!.getItem(postition)
            when(view.id){
                R.id.rl_content->{
                    if (media!!.isAdd){
                        checkPermission()
                    }else{
                        // Prefers remotePath when it is non-empty: items loaded from photo_url
                        // carry only remotePath, and freshly picked items carry only localPath.
                        RouterUtils.routeToSingleImage(this@ActivityCompanyAgendaDetail,if(TextUtils.isEmpty(media.remotePath)) media.localPath else media.remotePath)
                    }
                }
                R.id.ll_del->{
                    adapter.remove(postition)
                    checkPicAddStatu()
                }
            }
        }

        et_title.setText(remarkTaskItem!!.event_title)
        et_content.setText(remarkTaskItem!!.event_detail)
        et_remark.setText(remarkTaskItem!!.event_comments)
        // Existing server photos become media entries with only remotePath set. checkPicAddStatu
        // then appends the add cell if the task is still open.
        if(remarkTaskItem!!.photo_url!=null && remarkTaskItem!!.photo_url.size>0){
            var medias = ArrayList<LocalMedia>()
            for(index in remarkTaskItem!!.photo_url.indices){
                var media = LocalMedia()
                media.remotePath = remarkTaskItem!!.photo_url[index]
                medias.add(media)
            }
            adapter?.setNewData(medias)
            checkPicAddStatu()
        }else{
            // Without photos, an open task shows only the add cell, while a finished task shows an
            // empty grid.
            if(task_state != 1){
                var medias = ArrayList<LocalMedia>()
                var media = LocalMedia()
                media.isAdd = true
                medias.add(media)
                adapter?.setNewData(medias)
            }else{
                adapter?.setNewData(null)
            }
        }
        isSubmit()
        requestEventRead()
    }
    /**
     * Skips the call when the item is null or read_flag is already "Y", so viewing an item again
     * sends no request.
     */
    private fun requestEventRead(){
        if(remarkTaskItem!=null){
            if(remarkTaskItem!!.read_flag!="Y"){
                mPresenter?.requestEventRead(remarkTaskItem?.event_id)
            }
        }
    }

    /**
     * Tells listeners to reload the company list so the new read state shows up.
     */
    override fun onEventReadResponse() {
        EventBus.getDefault().post(EventCompanyReload())
    }

    /**
     * A finished task hides the button entirely. Otherwise it is labelled for submission.
     */
    private fun isSubmit(){
        if(task_state==1){
            tv_done.visibility = View.GONE
        }else{
            tv_done.text = "提交"
        }
    }

    /**
     * Asks for camera and storage permissions, and opens the picker only if they are granted. A
     * denial does nothing.
     */
    private fun checkPermission() {
        mPresenter!!.checkPermssions(object : IOnPermisstionGrantListener {
            override fun onGrant() {
                choosePic()
            }

            override fun onDeny() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Stops at the cap, and maxSelectable lets the picker choose only the remaining slots. For
     * example, with maxPicNum 6 and 2 real images the user can pick 4.
     */
    private fun choosePic() {
        if (maxPicNum == adapter!!.getReallyMediaSize()) {
            showNomalMsg("最多上传" + maxPicNum + "张图片")
            return
        }
        Matisse.from(this@ActivityCompanyAgendaDetail)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic"))
                .maxSelectable(maxPicNum - adapter!!.getReallyMediaSize())
                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(Glide4Engine())
                .setOnSelectedListener(OnSelectedListener { _, _ -> })
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(OnCheckedListener { })
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * Only a confirmed result from this picker is handled. Cancelling returns something other than
     * RESULT_OK and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            val result = Matisse.obtainPathResult(data)
            dealWithChoosePic(result)
        }
    }

    /**
     * Luban compresses each chosen path and skips files under 300 KB. onSuccess fires once per
     * file, so every image is added separately through setImageData.
     */
    private fun dealWithChoosePic(paths: List<String>?) {
        if (paths != null && paths.size > 0) {
            Luban.with(this)
                    .load(paths)
                    .ignoreBy(300)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(file: File) {
                            hideLoading()
                            setImageData(file)
                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                            showErrrMsg("图片压缩失败,请重新选择")
                        }
                    }).launch()

        }
    }

    /**
     * addData appends after the add cell, so sortImageList has to run to move the placeholder back
     * to the end.
     */
    fun setImageData(file: File) {
        var localMedia = LocalMedia()
        localMedia.localPath = file.absolutePath
        adapter!!.addData(localMedia)
        sortImageList(maxPicNum)
    }

    /**
     * Collections.sort is stable, so real images keep their order and only the add cell moves
     * last, for example [A, +, B] becomes [A, B, +]. Once the real images reach maxPicNum, the
     * last entry, which is the add cell after sorting, is removed so no more can be added.
     */
    private fun sortImageList(maxPicNum: Int) {
        val existModel = adapter!!.data
        // keeps the "add" placeholder at the end of the list
        Collections.sort(existModel) { first, second ->
            (if (first.isAdd) 1 else 0) - (if (second.isAdd) 1 else 0)
        }

        adapter!!.setNewData(existModel)
        if (maxPicNum == adapter!!.getReallyMediaSize()) {
            adapter!!.remove(adapter!!.data.size - 1)
        }
    }

    /**
     * Re-adds the add cell when none exists and the task is open. For example, deleting one of six
     * images brings back the add cell that was dropped at the cap.
     */
    private fun checkPicAddStatu() {
        var hasAdd = false
        val models = adapter!!.data
        for (i in models.indices) {
            if (adapter!!.data[i].isAdd) {
                hasAdd = true
            }
        }
        if (!hasAdd) {
            if(task_state != 1){
                val localMedia = LocalMedia()
                localMedia.isAdd = true
                adapter!!.addData(localMedia)
            }
        }
    }


    override fun getActivity(): Activity {
        return this
    }

    /**
     * Created in initData and null before it, which is why the other methods use !!.
     */
    private var adapter: StoreRemarkChoosePicAdapter? = null
    @JvmField
    var minPicNum: Int = 0
    /**
     * Upper limit on attached images, used by the picker, the cap check and sortImageList.
     */
    @JvmField
    var maxPicNum: Int = 6

    /**
     * Rejects a remark that is blank after trimming. Only real media, not the add cell, are sent
     * for upload. With no images the flow skips OSS and submits directly.
     */
    @OnClick(R.id.tv_done)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_done -> {
                val remarkContent = et_remark.text.toString().trim()
                if(remarkContent.isNullOrEmpty()){
                    showErrrMsg("亲，请输入提交内容!!")
                    return
                }
                if (adapter!!.getReallyMediaSize() > 0) {
                    mPresenter!!.requestAliyunOssToken(adapter!!.getReallyMedias())
                } else {
                    preparedSubmit(null)
                }
            }
        }
    }

    /**
     * initOSS must run before upImages so that the upload uses this token. The loading indicator
     * is shown for the whole upload.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        OSSUtils.initOSS(entry)
        showLoading()
        OSSUtils.upImages(medias).subscribe(object : Observer<String> {
            // Reset in onSubscribe, so each subscription gathers its own URLs.
            private var urls: MutableList<String>? = null

            override fun onSubscribe(d: Disposable) {
                urls = ArrayList()
            }

            // Empty URLs are dropped instead of being submitted.
            override fun onNext(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    urls!!.add(url)
                }
            }

            // A failed upload hides the loading state and shows an error message.
            override fun onError(e: Throwable) {
                hideLoading()
                showErrrMsg("上传图片失败,请稍后再试")
            }

            // The flow continues only if at least one URL came back. An upload that completes with
            // no URLs is reported as a failure, just like onError.
            override fun onComplete() {
                if (urls != null && urls!!.size > 0) {
                    preparedSubmit(urls)
                } else {
                    hideLoading()
                    showErrrMsg("上传图片失败,请稍后再试")
                }
            }

        })
    }

    /**
     * Sends the untrimmed remark text, while the check in onClickViews trims it. pics is null when
     * no images were attached.
     */
    private fun preparedSubmit(pics: List<String>?) {
        val remarkContent = et_remark.text.toString()
        mPresenter!!.requestCustomTaskUpdate(pics,remarkTaskItem!!.event_id,remarkContent)
    }

    /**
     * Second step of submission: the task is marked done only after the update succeeds.
     */
    override fun onCustomRemarkTaskUpdateSuccess() {
        mPresenter!!.requestCustomRemardTaskDone(remarkTaskItem!!.event_id)
    }

    /**
     * The activity finishes and the list is told to reload only after the user dismisses the
     * success dialog.
     */
    override fun onCustomRemarkTaskDoneSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "提交成功",
                DialogInterface.OnClickListener { _, _ ->
                    finish()
                    EventBus.getDefault().post(EventCompanyReload())
                })
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Wrapped in runOnUiThread so that callers on other threads can still show the dialog.
     */
    override fun showErrrMsg(msg: String) {
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }) }

    }

    /**
     * Same thread handling as showErrrMsg, but with the normal dialog style, used here for the
     * image cap notice.
     */
    override fun showNomalMsg(msg: String) {
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }) }

    }

    companion object {
        /**
         * Matches the picker result in onActivityResult to the request started in choosePic.
         */
        private val REQUEST_CODE_CHOOSE = 23
    }

}
