/*
 * Shows one task item with its date, title, content, remark and a grid of pictures, and lets the
 * user add pictures and submit them. Adding a picture takes three steps: a permission check, then
 * a Matisse pick, then Luban compression, after which each compressed file is appended to the
 * adapter. On done, the presenter is asked for an OSS token, the pictures are uploaded, and the
 * resulting URLs are sent with the remark and the item's event_id. The adapter's list is the
 * shared state: it holds picture entries plus an isAdd placeholder, kept last, that opens the
 * picker. remarkTaskItem must already be injected when initData runs, since initData dereferences
 * it with !!.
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
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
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
import java.util.ArrayList
import java.util.Collections

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ActivityCustomTaskDetail : BaseActivity<SalePresenter>(), SaleContract.View {
    /**
     * Filled from the launch intent by the injector; stays null if it was not passed or could not
     * be parsed.
     */
    @JvmField
    @Autowired
    var remarkTaskItem: CustomerDetailEntry.StoreRemarkTaskItem? = null

    /**
     * Lower bound checked on done; 1 unless an extra overrides it.
     */
    @JvmField
    @Autowired
    var minPicNum: Int = 1
    /**
     * Upper bound on pictures; when it is reached, the picker is refused and the placeholder is
     * dropped.
     */
    @JvmField
    @Autowired
    var maxPicNum: Int = 6

    /**
     * Created in initData; every later method uses it with !!, so none of them may run before
     * initData.
     */
    private var adapter: StoreRemarkChoosePicAdapter? = null

    /**
     * Builds the Dagger component with this activity as the view, which supplies mPresenter, cast
     * to SalePresenter throughout.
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
        return R.layout.layout_dsr_store_task
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("公司任务详情")
        findViewById<TextView>(R.id.tv_date).text = remarkTaskItem?.creation_date

        adapter = StoreRemarkChoosePicAdapter()
        // Four pictures per row.
        findViewById<RecyclerView>(R.id.rl_recycler_pics).layoutManager = FullyGridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.rl_recycler_pics).adapter = adapter
        findViewById<RecyclerView>(R.id.rl_recycler_pics).addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Tapping the placeholder starts the permission-then-picker flow, while tapping a picture
        // previews it, preferring remotePath when it is set. Deleting removes the entry and then
        // restores a placeholder if none is left.
        adapter!!.setOnItemChildClickListener { _, view, position ->
            val item = adapter!!.getItem(position)
            when (view.id) {
                R.id.rl_content -> if (item!!.isAdd) {
                    checkPermission()
                } else {
                    RouterUtils.routeToSingleImage(this@ActivityCustomTaskDetail,
                            if (TextUtils.isEmpty(item.remotePath)) item.localPath else item.remotePath)
                }
                R.id.ll_del -> {
                    adapter!!.remove(position)
                    checkPicAddStatu()
                }
            }
        }

        findViewById<EditText>(R.id.et_title).setText(remarkTaskItem!!.event_title)
        findViewById<EditText>(R.id.et_content).setText(remarkTaskItem!!.event_detail)
        findViewById<EditText>(R.id.et_remark).setText(remarkTaskItem!!.event_comments)
        // Each stored URL becomes a remote-only entry; for example, three URLs give three entries,
        // and checkPicAddStatu then appends a placeholder, making four.
        if ((remarkTaskItem!!.photo_url != null) && (remarkTaskItem!!.photo_url!!.isNotEmpty())) {
            val urlList = ArrayList<LocalMedia>()
            (0 until remarkTaskItem!!.photo_url!!.size).forEach {
                urlList.add(LocalMedia().apply { remotePath = remarkTaskItem!!.photo_url!![it] })
            }
            adapter!!.setNewData(urlList)
            checkPicAddStatu()

        } else {
            // With no stored photos the grid starts with just the placeholder.
            val mediaList = ArrayList<LocalMedia>()
            mediaList.add(LocalMedia().apply { isAdd = true })
            adapter!!.setNewData(mediaList)
        }
    }

    /**
     * Camera and storage permissions are requested together; a denial does nothing, so the picker
     * simply does not open.
     */
    private fun checkPermission() {
        (mPresenter as SalePresenter).checkPermssions(object : IOnPermisstionGrantListener {
            override fun onGrant() {
                choosePic()
            }

            override fun onDeny() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }


    /**
     * maxSelectable is what is left of the limit; for example, with maxPicNum 6 and 2 pictures
     * held, up to 4 can be picked.
     */
    private fun choosePic() {
        if (maxPicNum == adapter!!.getReallyMediaSize()) {
            showNomalMsg("最多上传" + maxPicNum + "张图片")
            return
        }
        Matisse.from(this)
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
                .setOnCheckedListener(OnCheckedListener { _ -> })
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE)
    }


    /**
     * Only a successful pick is handled; a cancelled pick is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> if (resultCode == RESULT_OK) {
                val localPathList = Matisse.obtainPathResult(data)
                dealWithChoosePic(localPathList)
            }
        }
    }

    /**
     * Files under 300 KB are left uncompressed. onSuccess fires once per file, adding one entry
     * each time, while a file that fails to compress is dropped after loading is hidden.
     */
    private fun dealWithChoosePic(localPathList: List<String>?) {
        if ((localPathList != null) && (localPathList.isNotEmpty())) {
            Luban.with(this)
                    .load(localPathList)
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
                        }
                    })
                    .launch()
        }
    }

    /**
     * Appends a compressed file as a local-only entry and re-sorts, so that the placeholder stays
     * last.
     */
    fun setImageData(file: File) {
        val localMedia = LocalMedia()
        localMedia.localPath = file.absolutePath
        adapter!!.addData(localMedia)
        sortImageList(maxPicNum)
    }

    /**
     * Collections.sort is stable, so pictures keep their order and only the placeholder moves; for
     * example, [a, +, b] becomes [a, b, +]. When the count reaches maxPicNum, the last entry is
     * removed, which after the sort is the placeholder whenever one exists.
     */
    private fun sortImageList(maxPicNum: Int) {
        val existModel = adapter!!.getData()
        // keep the "add" placeholder behind the chosen pictures
        Collections.sort(existModel) { first, second ->
            (if (first.isAdd) 1 else 0) - (if (second.isAdd) 1 else 0)
        }
        adapter!!.setNewData(existModel)
        if (maxPicNum == adapter!!.getReallyMediaSize()) {
            adapter!!.remove(adapter!!.getData().size - 1)
        }
    }

    /**
     * Appends a placeholder only when none is present; for example, deleting one picture from a
     * full grid of six brings the add button back.
     */
    private fun checkPicAddStatu() {
        var hasAdd = false
        for (i in adapter!!.getData().indices) {
            if (adapter!!.getData()[i].isAdd) hasAdd = true
        }
        if (!hasAdd) {
            val localMedia = LocalMedia()
            localMedia.isAdd = true
            adapter!!.addData(localMedia)
        }
    }

    /**
     * Lets the presenter reach this activity through the view contract.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Enforces minPicNum first; for example, with a minimum of 1 and no pictures, a message is
     * shown and nothing is sent. Pictures go through the token-and-upload path, while an empty
     * grid submits directly with null pictures.
     */
    @OnClick(R.id.tv_done)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.tv_done -> {
                if (adapter!!.getReallyMediaSize() < this!!.minPicNum) {
                    showNomalMsg("最少上传" + minPicNum + "图片")
                    return
                }
                if (adapter!!.getReallyMediaSize() > 0) {
                    (mPresenter as SalePresenter).requestAliyunOssToken(adapter!!.getReallyMedias())
                } else {
                    preparedSubmit(null)
                }
            }
        }
    }

    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        // OSS must be initialised with this token before upImages is called.
        OSSUtils.initOSS(entry)
        showLoading()
        // Uploads report one URL per onNext. Empty URLs are skipped, so the submit may carry fewer
        // URLs than pictures. An all-empty result or onError hides loading and shows the error
        // dialog.
        OSSUtils.upImages(medias).subscribe(object : Observer<String> {
            // Created in onSubscribe, so it exists before any onNext arrives.
            private var urls: MutableList<String>? = null
            override fun onSubscribe(d: Disposable) {
                urls = ArrayList()
            }

            override fun onNext(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    urls!!.add(url)
                }
            }

            override fun onError(e: Throwable) {
                hideLoading()
                showErrrMsg("上传图片失败,请稍后再试")
            }

            override fun onComplete() {
                if ((urls != null) && (urls!!.size > 0)) {
                    preparedSubmit(urls)
                } else {
                    hideLoading()
                    showErrrMsg("上传图片失败,请稍后再试")
                }
            }
        })
    }

    /**
     * Only the remark field is read from the screen; the title and content fields are filled in
     * initData but are not sent. pics is null when there are no pictures.
     */
    private fun preparedSubmit(pics: List<String>?) {
        val remark = findViewById<EditText>(R.id.et_remark).text.toString()
        (mPresenter as SalePresenter).requestCustomTaskUpdate(pics, remarkTaskItem!!.event_id, remark)
    }

    /**
     * Once the dialog is confirmed, EventRemarkNeedRefresh is posted so that subscribers can
     * reload, and then the screen closes.
     */
    override fun onCustomRemarkTaskUpdateSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "提交成功", DialogInterface.OnClickListener { _, _ ->
            EventBus.getDefault().post(EventRemarkNeedRefresh())
            finish()
        })
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Runs on the UI thread, so it can be called from upload or compression callbacks; the
     * dialog's button listener is empty.
     */
    override fun showErrrMsg(msg: String?) {
        this@ActivityCustomTaskDetail.runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
        }
    }

    /**
     * Same UI-thread posting as showErrrMsg, but with the normal dialog style.
     */
    override fun showNomalMsg(msg: String?) {
        this@ActivityCustomTaskDetail.runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the Matisse result.
         */
        private const val REQUEST_CODE_CHOOSE = 23
    }
}
