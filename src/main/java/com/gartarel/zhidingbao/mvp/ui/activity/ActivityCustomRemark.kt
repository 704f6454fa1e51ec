/*
 * Runs a screen that creates a memo or shows and edits an existing one, with a title, content text
 * and a grid of pictures. `initData` decides the mode from `isEdit` and `remarkTaskItem`, so both
 * must be set before it runs. Pictures come in through a chain: a permission check in the
 * presenter, then the Matisse picker, then `onActivityResult`, then Luban compression, then
 * `setImageData`. `sortImageList` keeps an "add" placeholder as the last grid item. Saving first
 * asks the presenter for an OSS token. `onAliyunTokenResp` then uploads the pictures and
 * `preparedSubmit` sends add or update, and every success callback posts `EventRemarkNeedRefresh`
 * and finishes.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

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
import com.gartarel.zhidingbao.external.eventbus.events.EventRemarkNeedRefresh
import com.gartarel.zhidingbao.external.glide.GifSizeFilter
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.external.recyclerview.FullyGridLayoutManager
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.StoreRemarkChoosePicAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.layout_dsr_store_remark.*

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the `SaleContract.View` that `SalePresenter` calls back with the OSS token and with the
 * add, update, done and delete results.
 */
class ActivityCustomRemark: BaseActivity<SalePresenter>(),SaleContract.View {

    companion object{
        /**
         * `onActivityResult` matches the picker's result against this request code and ignores any
         * other code.
         */
        private val REQUEST_CODE_CHOOSE :Int = 23
    }

    /**
     * The component is built with this activity as its view, and the later `mPresenter!!` calls
     * rely on this injection having run.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_dsr_store_remark
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this,
                ContextCompat.getColor(mContext,R.color.public_c_title_bg_second),false)
        // A null `remarkTaskItem` gives the "add" title, and any item gives the "detail" title.
        tv_top_bar.setTitle(if(remarkTaskItem == null) "添加备忘录" else "备忘录详情")
        tv_date.text = remarkTaskItem?.creation_date
        var layoutManager = FullyGridLayoutManager(mContext,4)
        rl_recycler_pics.layoutManager = layoutManager
        adapter = StoreRemarkChoosePicAdapter()
        rl_recycler_pics.adapter = adapter
        rl_recycler_pics.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Tapping a picture's content area either starts picking (placeholder) or opens a preview.
        // The preview uses the remote path when it is set and otherwise the local path, which is
        // the case for freshly picked, not yet uploaded files.
        adapter!!.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            var item = adapter!!.getItem(position)
            when(view.id){
                //点击
                R.id.rl_content->{
                    if(item!!.isAdd){
                        //图片选择
                        checkPermission()
                    }else{
                        //大图预览
                        RouterUtils.routeToSingleImage(this@ActivityCustomRemark,
                                if(TextUtils.isEmpty(item.remotePath)) item.localPath else item.remotePath)
                    }
                }
                //移除
                R.id.ll_del->{
                    adapter!!.remove(position)
                    // The placeholder may be gone, because `sortImageList` drops it once the limit
                    // is reached. Removing a picture therefore re-adds the placeholder when none
                    // is left.
                    checkPicAddStatu()
                }
            }
        }
        // The list starts as a single placeholder item, and edit mode replaces it below.
        var pics = ArrayList<LocalMedia>()
        var filkerPic = LocalMedia()
        filkerPic.isAdd = true
        pics.add(filkerPic)
        adapter!!.setNewData(pics)
        if(isEdit){
            tv_delete.visibility = View.VISIBLE
            tv_edit.visibility = View.VISIBLE
            tv_done.visibility = View.GONE
            tv_has_done.visibility = View.VISIBLE

            // Edit mode opens read-only, and only `tv_edit` unlocks the fields.
            setEditAble(false)

            et_title.setText(remarkTaskItem!!.event_title)
            et_content.setText(remarkTaskItem!!.event_detail)
            //初始化图片列表
            if(remarkTaskItem!!.photo_url != null && remarkTaskItem!!.photo_url.size > 0){
                var pics = ArrayList<LocalMedia>()
                for(i in remarkTaskItem!!.photo_url.indices){
                    var media = LocalMedia()
                    media.remotePath = remarkTaskItem!!.photo_url[i]
                    pics.add(media)
                }
                adapter!!.setNewData(pics)
            }else{
                adapter!!.setNewData(null)
            }
        }else{
            tv_delete.visibility = View.GONE
            tv_edit.visibility = View.GONE
            tv_done.visibility = View.VISIBLE
            tv_has_done.visibility = View.GONE

            setEditAble(true)
        }

    }

    /**
     * 检查权限
     */
    private fun checkPermission(){
        // The picker opens only after every listed permission is granted, and a denial does
        // nothing.
        mPresenter!!.checkPermssions(object : IOnPermisstionGrantListener{
            override fun onGrant() {
                choosePic()
            }

            override fun onDeny() {

            }
        },Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Decides both the layout of the action buttons and whether `preparedSubmit` updates the
     * existing memo or adds a new one.
     */
    @JvmField
    var isEdit: Boolean = false
    private var adapter : StoreRemarkChoosePicAdapter? = null
    //最少传1张图片
    @JvmField
    var minPicNum : Int = 1
    //最多传6张图片
    @JvmField
    var maxPicNum : Int = 6
    //备忘数据
    @JvmField
    var remarkTaskItem : CustomerDetailEntry.StoreRemarkTaskItem? = null

    /**
     * 选择照片
     */
    private fun choosePic(){
        // At the limit (for example 6 of 6) a message is shown and the picker is not opened.
        if(maxPicNum == adapter!!.getReallyMediaSize()){
            showNomalMsg("最多上传${maxPicNum}张图片")
            return
        }
        Matisse.from(this)
                .choose(MimeType.ofImage(),false)
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true,AppUtils.getAppProcessName(mContext)+".fileprovider",
                        "pic"))
                .maxSelectable(maxPicNum - adapter!!.getReallyMediaSize())
                .addFilter(GifSizeFilter(320,320,5 * Filter.K * Filter.K))
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(Glide4Engine())    // for glide-V4
                .setOnSelectedListener {
                    uriList, pathList ->
                }
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener {
                }
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a different request code leaves the list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val pictures = Matisse.obtainPathResult(data)//得到已选图片
            dealWithChoosePic(pictures)
        }
    }

    /**
     * 处理选中的图片
     */
    private fun dealWithChoosePic(pictures:List<String>?){
        if(pictures != null && pictures.size > 0){
            // `ignoreBy(300)` tells Luban to leave files under 300 KB uncompressed. Each file
            // Luban hands to `onSuccess` becomes one list item.
            Luban.with(this)
                    .load(pictures)
                    .ignoreBy(300)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(file: File) {
                            hideLoading()
                            setImageData(file)
                        }

                        // On failure the loading state is cleared and no picture is added.
                        override fun onError(e: Throwable) {
                            hideLoading()
                            showErrrMsg("压缩图片失败,请稍后再试")
                        }
                    }).launch()
        }
    }

    /**
     * 设置图片数据
     */
    fun setImageData(file : File){
        // The new item carries only a local path, so previews read it from disk until the upload
        // provides a URL.
        var item = LocalMedia()
        item.localPath = file.absolutePath
        adapter!!.addData(item)
        sortImageList(maxPicNum)
    }

    /**
     * 排序成员图片列表
     * @param maxNumber 最大数量
     */
    private fun sortImageList(maxNumber:Int){
        //添加成员自动排序
        var existModel = adapter!!.data
        //添加图片的占位项排在最后
        Collections.sort(existModel) { o1, o2 ->
            if (o1.isAdd == o2.isAdd) 0 else if (o1.isAdd) 1 else -1
        }
        // The comparator returns 0 for equal flags, and `Collections.sort` is stable, so pictures
        // keep their order and only the placeholder moves to the end. Example: [p1..p5, add, p6]
        // becomes [p1..p6, add].
        adapter!!.setNewData(existModel)
        // When the picture count reaches the maximum, the last item is removed, which after
        // sorting is the placeholder. In the example, 6 equals 6, so index 6 is dropped.
        if(maxNumber == adapter!!.getReallyMediaSize()){
            adapter!!.remove(adapter!!.data.size - 1)
        }
    }

    /**
     * 检查图片的是否需要添加添加图片
     */
    private fun checkPicAddStatu(){
        // Scans for any placeholder item. If none is found, one is appended at the end, so it
        // stays last behind the pictures.
        var hasAdd = false
        adapter!!.data.indices
                .filter { adapter!!.data[it].isAdd }
                .forEach { hasAdd = true }
        if(!hasAdd){
            var filkerPic = LocalMedia()
            filkerPic.isAdd = true
            adapter!!.addData(filkerPic)
        }
    }
        
    /**
     * Supplies the view contract with this activity.
     */
    override fun getActivity(): Activity = this
        
    //=============================================================================
    
    /**
     * 按钮点击
     */
    @OnClick(R.id.tv_edit,R.id.tv_delete,R.id.tv_done,R.id.tv_has_done)
    fun onClickViews(v:View){
        // Each action button is handled here by its view id.
        when(v.id){
            //编辑
            R.id.tv_edit->{
                // Entering edit mode hides the detail actions and shows save. The placeholder is
                // restored only when fewer than `maxPicNum` pictures exist, so a full grid gets no
                // add slot.
                tv_edit.visibility = View.GONE
                tv_has_done.visibility = View.GONE
                tv_delete.visibility = View.GONE
                setEditAble(true)
                tv_done.visibility = View.VISIBLE
                if(adapter!!.getReallyMediaSize() < maxPicNum) checkPicAddStatu()
                AppUtils.showInput(this,et_title)
                // The cursor is placed after the existing title so typing continues from its end.
                if(!TextUtils.isEmpty(remarkTaskItem!!.event_title))
                    et_title.setSelection(remarkTaskItem!!.event_title.length)
            }
            //删除
            R.id.tv_delete->{
                // Deletion runs only after the user confirms, and it is identified by the memo's
                // `event_id`.
                DialogHelper.showNomalDialog(mContext,"提示","确定删除?",DialogInterface.OnClickListener { dialog, which -> mPresenter!!.requestCustomRemardTaskDel(remarkTaskItem!!.event_id) },null)
            }
            //已完成
            R.id.tv_has_done->{
                DialogHelper.showNomalDialog(mContext,"提示","确定已完成?",DialogInterface.OnClickListener { dialog, which -> mPresenter!!.requestCustomRemardTaskDone(remarkTaskItem!!.event_id) },null)
            }
            //保存
            R.id.tv_done->{
                // Checks run in order: title, then content, then the minimum picture count. Only
                // the first failing check shows its message.
                var title = et_title.text.toString()
                var content = et_content.text.toString()
                when{
                    TextUtils.isEmpty(title)-> showNomalMsg("请填写标题")
                    TextUtils.isEmpty(content)-> showNomalMsg("请填写内容")
                    adapter!!.getReallyMediaSize() < minPicNum-> showNomalMsg("最少上传${minPicNum}图片")
                    else->{
                        //先获取阿里云OSS上传图片凭证
                        if(adapter!!.getReallyMediaSize() > 0)
                            mPresenter!!.requestAliyunOssToken(adapter!!.getReallyMedias())
                        else
                            preparedSubmit(null)
                    }
                }
            }
        }
    }

    /**
     * 得到上传oss token的返回
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean,medias : List<LocalMedia>) {
        // `initOSS` must precede `upImages` so the upload uses the token just received. Loading
        // stays visible into the submit step when the upload succeeds.
        OSSUtils.initOSS(entry)
        showLoading()
        OSSUtils.upImages(medias)
                .subscribe(object : Observer<String> {
                    private var urls: MutableList<String>? = null
                    override fun onSubscribe(d: Disposable) {
                        // The list is created in `onSubscribe`, which RxJava delivers before any
                        // `onNext`.
                        urls = ArrayList()
                    }
                    override fun onNext(url: String) {
                        // Empty URLs are skipped, so only non-empty results count toward
                        // submission.
                        if(!TextUtils.isEmpty(url)) urls!!.add(url)
                    }
                    override fun onError(e: Throwable) {
                        hideLoading()
                        showErrrMsg("上传图片失败,请稍后再试")
                    }
                    override fun onComplete() {
                        // If no URL survived, for example because every result was empty, the memo
                        // is not submitted and an error is shown instead.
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
     * Reads the text fields again at submit time, so edits made during the upload are included.
     */
    private fun preparedSubmit(pics : MutableList<String>?){
        var title = et_title.text.toString()
        var content = et_content.text.toString()
        if(isEdit){
            mPresenter!!.requestCustomRemardTaskUpdate(pics, remarkTaskItem!!.event_id,title,content)
        }else{
            // The date sent is whatever `tv_date` shows, which `initData` took from
            // `remarkTaskItem`'s `creation_date`.
            mPresenter!!.requestCustomRemardAdd(pics,title,content,tv_date.text.toString())
        }
    }

    /**
     * 添加自定义标识成功
     */
    override fun onCustomRemardAddSuccess() {
        // The refresh event is posted and the screen finishes only when the user presses the
        // dialog's button.
        DialogHelper.showSingleNomalDialog(mContext,"提示","添加成功",
                DialogInterface.OnClickListener { dialog, which ->
                    EventBus.getDefault().post(EventRemarkNeedRefresh())
                    finish()
                })
    }

    /**
     * 修改自定义标识成功
     */
    override fun onCustomRemarkTaskUpdateSuccess() {
        DialogHelper.showSingleNomalDialog(mContext,"提示","修改成功",
                DialogInterface.OnClickListener { dialog, which ->
                    EventBus.getDefault().post(EventRemarkNeedRefresh())
                    finish() })
    }

    override fun onCustomRemarkTaskDoneSuccess() {
        DialogHelper.showSingleNomalDialog(mContext,"提示","操作成功",
                DialogInterface.OnClickListener { dialog, which ->
                    EventBus.getDefault().post(EventRemarkNeedRefresh())
                    finish() })
    }
    
    /**
     * 设置是否可编辑
     */
    private fun setEditAble(canEdit : Boolean){
        // Locks or unlocks both text fields and the picture adapter together, so the fields and
        // the grid never disagree about editability.
        if(canEdit){
            et_title.isEnabled = true
            et_content.isEnabled = true
            adapter!!.setEditable(true)
        }else{
            et_title.isEnabled = false
            et_content.isEnabled = false
            adapter!!.setEditable(false)
        }
    }

    /**
     * 删除成功
     */
    override fun onCustomReamarkDelSuccess() {
        DialogHelper.showSingleNomalDialog(mContext,"提示","删除成功",
                DialogInterface.OnClickListener { dialog, which ->
                    EventBus.getDefault().post(EventRemarkNeedRefresh())
                    finish() })
    }

    //=============================================================================

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Posting through `runOnUiThread` lets callers on any thread, such as upload or
        // compression callbacks, show this dialog. Its button handler only dismisses it.
        runOnUiThread { DialogHelper.showErrorDialog(mContext,"提示",msg,object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }
        }) }
    }

    override fun showNomalMsg(msg: String?) {
        // Uses the same thread handoff as the error dialog, with a single-button prompt for
        // validation and limit messages.
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext,"提示",msg,object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }
        }) }
    }
}
