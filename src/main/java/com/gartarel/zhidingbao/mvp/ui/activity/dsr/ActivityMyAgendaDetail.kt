/*
 * Shows one to-do item for viewing and editing, or a blank form for adding one, with a 4-column
 * picture grid whose trailing "add" placeholder starts picture picking. initData reads the public
 * fields title, remarkTaskItem, isEdit and task_state once, so they must hold their values before
 * it runs. Picked images pass through the Matisse picker and Luban compression into the adapter.
 * On submit the presenter fetches an Aliyun OSS token, onAliyunTokenResp uploads the pictures, and
 * preparedSubmit sends an add or an update. Each presenter success callback shows a dialog whose
 * button posts EventRemarkNeedRefresh and finishes the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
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
import com.norvezo.moduleresource.view.TopView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Collections

import kotlinx.android.synthetic.main.activity_my_agenda_detail.*

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ActivityMyAgendaDetail : ActivityBase<SalePresenter>(), SaleContract.View {

    companion object {
        /**
         * Identifies the Matisse picker's result in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 23
    }

    /**
     * Dagger builds the sale component with this activity as the view and injects it, which
     * supplies the mPresenter used by every request below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_agenda_detail
    }

    /**
     * When empty, the page uses the main colour and generic to-do headings; otherwise the value is
     * built into the heading and the secondary title colour is used.
     */
    @JvmField
    var title : String ?= null

    /**
     * The existing item; null means a new item is being added. It must be non-null when isEdit is
     * true, because initData, the edit, delete and done buttons and preparedSubmit all dereference
     * it with !!.
     */
    @JvmField
    var remarkTaskItem : CustomerDetailEntry.StoreRemarkTaskItem ? = null

    /**
     * Picks the heading from which of title and remarkTaskItem are present. For example, title
     * "Visit" with no item gives "添加Visit", and title "Visit" with an item gives "Visit详情".
     */
    private fun getPageTitle(): String {
        return if (title.isNullOrEmpty() && remarkTaskItem == null) {
            "添加我的待办"
        } else if (title.isNullOrEmpty()) {
            "我的待办详情"
        } else if (!title.isNullOrEmpty() && remarkTaskItem == null) {
            "添加$title"
        } else if (title.isNullOrEmpty()) {
            ""
        } else {
            title + "详情"
        }
    }

    /**
     * Returns a colour resource ID, not a colour value; initData resolves it through ContextCompat
     * for the status bar but passes the raw ID to the top bar.
     */
    private fun getMainColor(): Int {
        return if (title.isNullOrEmpty()) {
            R.color.dsc_main_bg_color
        } else {
            R.color.public_c_title_bg_second
        }
    }

    /**
     * Created in initData; every later adapter!! relies on initData having run first.
     */
    private var adapter : StoreRemarkChoosePicAdapter? = null

    /**
     * True opens an existing item read-only with delete, edit and complete buttons; false opens an
     * editable add form.
     */
    @JvmField
    var isEdit = false

    /**
     * A value of 1 marks the item as completed, which hides the edit and complete buttons.
     */
    @JvmField
    var task_state = 0

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, getMainColor()), false)

        tv_top_bar.setTitle(getPageTitle())
        tv_top_bar.setTitleBarBg(getMainColor())

        // On add, remarkTaskItem is null, so the date view is not set here; preparedSubmit still
        // sends whatever text it holds as the date.
        tv_date.text = remarkTaskItem?.creation_date

        val gridLayoutManager = FullyGridLayoutManager(mContext, 4)
        rl_recycler_pics.layoutManager = gridLayoutManager
        adapter = StoreRemarkChoosePicAdapter()
        rl_recycler_pics.adapter = adapter
        rl_recycler_pics.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // ll_del removes the picture and then restores the add placeholder if it is gone.
        // rl_content on the placeholder starts the permission check and picker; on a picture it
        // opens a preview, preferring the remote path over the local one.
        adapter!!.setOnItemChildClickListener { _, view, position ->
            val media = adapter!!.getItem(position)
            when (view.id) {
                R.id.ll_del -> {
                    adapter!!.remove(position)
                    checkPicAddStatu()
                }
                R.id.rl_content -> {
                    if (media!!.isAdd) {
                        checkPermission()
                    } else {
                        RouterUtils.routeToSingleImage(this@ActivityMyAgendaDetail , if (TextUtils.isEmpty(media.remotePath)) media.localPath else media.remotePath)
                    }
                }
            }
        }

        //默认第一个添加照片
        val medias = ArrayList<LocalMedia>()
        // Seeds the grid with a lone placeholder, so an empty add form still offers picture
        // adding.
        val addMedia = LocalMedia()
        addMedia.isAdd = true
        medias.add(addMedia)
        adapter!!.setNewData(medias)

        if (isEdit) {
            tv_delete.visibility = View.VISIBLE
            tv_edit.visibility = View.VISIBLE
            tv_done.visibility = View.GONE
            tv_has_done.visibility = View.VISIBLE

            setEditAble(false)

            et_title.setText(remarkTaskItem!!.event_title)
            et_content.setText(remarkTaskItem!!.event_detail)

            // Remote URLs replace the whole list, so read-only mode has no placeholder; the edit
            // button adds one back through checkPicAddStatu.
            if (remarkTaskItem!!.photo_url != null && remarkTaskItem!!.photo_url!!.size > 0) {
                val pics = remarkTaskItem!!.photo_url

                val photoUrls = ArrayList<LocalMedia>()
                for (index in 0 until pics.size) {
                    val remoteMedia = LocalMedia()
                    remoteMedia.remotePath = pics[index]
                    photoUrls.add(remoteMedia)
                }
                adapter!!.setNewData(photoUrls)
            } else {
                adapter!!.setNewData(null)
            }

            // 1: 已完成
            if (task_state == 1) {
                tv_has_done.visibility = View.GONE
                tv_edit.visibility = View.GONE
            } else {
                tv_has_done.visibility = View.VISIBLE
                tv_edit.visibility = View.VISIBLE
            }
        } else {
            tv_delete.visibility = View.GONE
            tv_edit.visibility = View.GONE
            tv_done.visibility = View.VISIBLE
            tv_has_done.visibility = View.GONE

            setEditAble(true)
        }

        // Runs in both modes; requestEventRead does nothing when adding.
        requestEventRead()
    }

    private fun requestEventRead () {
        remarkTaskItem?.let {
            // Only items not already flagged "Y" are reported, which avoids a repeat request each
            // time the page opens.
            if (it.read_flag != "Y") {
                mPresenter?.requestEventRead(remarkTaskItem?.event_id)
            }
        }
    }

    private fun checkPermission() {
        // If any of the four permissions is missing, a dialog sends the user to this app's
        // settings page instead of requesting them at runtime; only when all are granted does the
        // presenter check run, and onGrant opens the picker.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 相机权限没有开启
            DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_permision_8), "去开启", DialogInterface.OnClickListener { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }, null)
        } else {
            // 相机权限已开启
            mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                override fun onGrant() {
                    choosePic()
                }

                override fun onDeny() {

                }
            }, Manifest.permission.VIBRATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun choosePic() {
        // Stops at the limit; otherwise the picker is capped to the remaining slots. For example,
        // maxPicNum 6 with 4 real pictures gives maxSelectable 2.
        if (maxPicNum == adapter!!.getReallyMediaSize()) {
            showNomalMsg("最多上传${maxPicNum}张图片")
            return
        }

        // Camera captures are shared through a FileProvider whose authority is the process name
        // plus ".fileprovider", stored under "pic".
        val creator = Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic"))

        creator.maxSelectable(maxPicNum - adapter!!.getReallyMediaSize())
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainPathResult(data)
            dealWithChoosePic(mSelected)
        }
    }

    /**
     * Checked when Done is pressed; with the default of 1, submission needs at least one picture,
     * so the no-picture branch there is reached only when minPicNum is 0.
     */
    @JvmField
    var minPicNum = 1
    @JvmField
    var maxPicNum = 6

    private fun dealWithChoosePic(paths: List<String>?) {
        if (paths != null && paths.size > 0) {
            // Luban calls onSuccess once per output file, so pictures are appended one at a time
            // and each call hides the loading view; files under the ignoreBy threshold of 300 are
            // passed through uncompressed.
            Luban.with(this).load(paths).ignoreBy(300).setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(file: File) {
                    hideLoading()
                    setImageData(file)
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                }

            }).launch()
        }
    }

    fun setImageData(file: File) {
        val local = LocalMedia()
        val paths = file.getAbsolutePath()
        local.localPath = paths
        adapter!!.addData(local)

        // Re-sorting keeps the placeholder last and drops it once the limit is reached.
        sortImageList(maxPicNum)
    }

    /**
     * 排序图片列表
     */
    private fun sortImageList(maxSelectNum: Int) {
        // Sorting on isAdd puts false before true, moving the placeholder to the end, and
        // Collections.sort is stable, so pictures keep their order. For example, with a limit of
        // 6, five pictures plus the placeholder become six plus the placeholder after one
        // addition; the placeholder sorts last and is the item removed.
        val source = adapter!!.getData()
        Collections.sort(source, Comparator<LocalMedia> { first, second -> first.isAdd.compareTo(second.isAdd) })
        adapter!!.setNewData(source)
        if (maxSelectNum == adapter!!.getReallyMediaSize())
            adapter!!.remove(adapter!!.getData().size - 1)
    }

    private fun checkPicAddStatu() {
        // Appends a placeholder only when none exists, so repeated calls never create duplicates.
        var hasAdd = false
        adapter!!.getData().forEach {
            if (it.isAdd) {
                hasAdd = true
            }
        }

        if (!hasAdd) {
            val addMedia = LocalMedia()
            addMedia.isAdd = true
            adapter!!.addData(addMedia)
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * The dialog button, not the success itself, posts the refresh event and closes the page, so
     * the list refreshes only after the user acknowledges.
     */
    override fun onCustomReamarkDelSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "删除成功", DialogInterface.OnClickListener { dialog, which ->
            EventBus.getDefault().post(EventRemarkNeedRefresh())
            finish()
        })
    }

    @OnClick(R.id.tv_edit, R.id.tv_delete, R.id.tv_done, R.id.tv_has_done)
    fun onClickViews(v: View) {
        when (v.id) {
            // Switches from read-only to edit mode: the buttons swap to Done, inputs unlock, and a
            // placeholder is added only while there is room for more pictures.
            R.id.tv_edit -> {
                tv_edit.visibility = View.GONE
                tv_has_done.visibility = View.GONE
                tv_delete.visibility = View.GONE
                setEditAble(true)
                tv_done.visibility = View.VISIBLE
                if (adapter!!.getReallyMediaSize() < maxPicNum) {
                    checkPicAddStatu()
                }

                // Opens the keyboard with the cursor placed after the existing title.
                AppUtils.showInput(this, et_title)
                if (!TextUtils.isEmpty(remarkTaskItem!!.event_title))
                    et_title.setSelection(remarkTaskItem!!.event_title.length)
            }
            R.id.tv_done -> {
                // Checks title, then content, then the picture minimum; the first failure shows a
                // message and stops submission.
                val title = et_title.text.toString()
                val content = et_content.text.toString()

                if (TextUtils.isEmpty(title)) {
                    showNomalMsg("请填写标题")
                    return
                }

                if (TextUtils.isEmpty(content)) {
                    showNomalMsg("请填写内容")
                    return
                }

                if (adapter!!.getReallyMediaSize() < minPicNum) {
                    showNomalMsg("最少上传${minPicNum}图片")
                    return
                }

                // The presenter fetches an OSS token and passes the same media list back through
                // onAliyunTokenResp.
                if (adapter!!.getReallyMediaSize() > 0) {
                    //上传了附件
                    //上传附件至阿里云
                    mPresenter!!.requestAliyunOssToken(adapter!!.getReallyMedias())
                } else {
                    //没有阿里云图片集合
                    preparedSubmit(null)
                }
            }
            R.id.tv_delete -> {
                // Deletion and completion both require confirmation before the presenter request
                // is sent.
                DialogHelper.showNomalDialog(mContext, "提示", "确定删除?", DialogInterface.OnClickListener { dialog, which ->
                    mPresenter!!.requestCustomRemardTaskDel(remarkTaskItem!!.event_id)
                } , null)
            }
            R.id.tv_has_done -> {
                DialogHelper.showNomalDialog(mContext, "提示", "确定已完成?", DialogInterface.OnClickListener { dialog, which ->
                    mPresenter!!.requestCustomRemardTaskDone(remarkTaskItem!!.event_id)
                } , null)
            }
        }
    }

    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        // The OSS client must be initialised with the token before upImages runs.
        OSSUtils.initOSS(entry)

        showLoading()
        OSSUtils.upImages(medias).subscribe(object : Observer<String> {
            override fun onComplete() {
                // URLs are collected only in onNext and empty ones are skipped, so if every upload
                // returns an empty string the list is empty and an error is shown instead of
                // submitting.
                if (urls == null || urls!!.size <= 0) {
                    hideLoading()
                    showErrrMsg("上传图片失败,请稍后再试")
                } else {
                    preparedSubmit(urls)
                }
            }

            override fun onSubscribe(d: Disposable) {
                // The list is created fresh for each subscription, before any onNext arrives.
                urls = ArrayList<String>()
            }

            override fun onNext(url: String) {
                if (!TextUtils.isEmpty(url))
                    urls!!.add(url)
            }

            // On error loading is hidden, nothing is submitted and an error message is shown.
            override fun onError(e: Throwable) {
                hideLoading()
                showErrrMsg("上传图片失败,请稍后再试")
            }

            var urls: MutableList<String>? = null
        })
    }

    /**
     * Reads the current inputs at submit time; pics is null when no pictures were uploaded. Edit
     * mode sends an update keyed by event_id, and add mode sends the date text instead.
     */
    private fun preparedSubmit(pics: List<String>?) {
        val title = et_title.text.toString()
        val content = et_content.text.toString()

        if (isEdit) {
            mPresenter!!.requestCustomRemardTaskUpdate(pics, remarkTaskItem!!.event_id, title, content)
        } else {
            mPresenter!!.requestCustomRemardAdd(pics, title, content, tv_date.text.toString())
        }
    }

    /**
     * Same acknowledge, refresh and finish pattern as the other success callbacks.
     */
    override fun onCustomRemardAddSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "添加成功", DialogInterface.OnClickListener { dialog, which ->
            EventBus.getDefault().post(EventRemarkNeedRefresh())
            finish()
        })
    }

    override fun onCustomRemarkTaskUpdateSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "修改成功", DialogInterface.OnClickListener { dialog, which ->
            EventBus.getDefault().post(EventRemarkNeedRefresh())
            finish()
        })
    }

    override fun onCustomRemarkTaskDoneSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "操作成功", DialogInterface.OnClickListener { dialog, which ->
            EventBus.getDefault().post(EventRemarkNeedRefresh())
            finish()
        })
    }

    /**
     * Inputs and the adapter's editable flag are switched together, keeping the text fields and
     * picture controls in the same state.
     */
    private fun setEditAble(canEdit: Boolean) {
        if (canEdit) {
            et_title.isEnabled = true
            et_content.isEnabled = true
            adapter!!.setEditable(true)
        } else {
            et_title.isEnabled = false
            et_content.isEnabled = false
            adapter!!.setEditable(false)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Posted to the UI thread because this can be reached from upload callbacks, which may not
        // run on the main thread.
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        }
    }

    override fun showNomalMsg(msg: String?) {
        // Also posted to the UI thread so that any caller can show the message dialog.
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        }
    }
}
