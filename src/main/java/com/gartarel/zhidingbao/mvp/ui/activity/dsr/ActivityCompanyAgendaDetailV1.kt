/*
 * Drives a step-by-step company to-do screen: a NoScrollViewPager holds one FragmentPhotoStep per
 * step of a TaskDetailModel, and the tv_done button moves to the next page, finishes, or starts
 * submission. renderDetail fills detailModel, sets maxPage and gives the adapter its fragments.
 * onClickViews, onBackPressed and checkNextBtn each compare the pager's current item with maxPage
 * and keep the button label and title in step. In edit mode, preparedSubmit gathers every step's
 * inputs into input_list and asks the presenter for an OSS token when any input has local images;
 * onAliyunTokenResp uploads them, replaces input_value with the returned URLs, sets isUploadPic
 * and calls submitData.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtilsKT
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.task.FragmentPhotoStep
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.task.FragmentStepBase
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.NoScrollViewPager
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.zhihu.matisse.Matisse

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ActivityCompanyAgendaDetailV1 : ActivityBase<SalePresenter>(), SaleContract.View {

    /**
     * Set only by renderDetail; while it is null the done button does nothing and checkNextBtn
     * leaves the title unchanged.
     */
    private var detailModel: TaskDetailModel? = null
    /**
     * Read once by isSubmit during initData: 1 hides the done button, any other value labels it
     * 提交; filled from the "task_state" intent extra.
     */
    @JvmField
    var task_state = 0
    @JvmField
    var minPicNum = 0
    @JvmField
    var maxPicNum = 6
    @JvmField
    var remarkTaskItem: CustomerDetailEntry.StoreRemarkTaskItem? = null
    /**
     * Step count copied from step_list in renderDetail, so the last page index is maxPage - 1;
     * while it is 0 no page equals -1 and checkNextBtn shows the 提交 label.
     */
    private var maxPage: Int = 0
    private var mAdapter: NewsAdapter? = null
    /**
     * When true, pages advance without the fragment's checkNext, back on page 0 finishes without
     * confirmation, and each step fragment is created with the flag.
     */
    var isPreview = false
    private var uuid: String? = null

    /**
     * Builds the sale component with this activity as the view and injects into it, which supplies
     * mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_company_agenda_detail_v1;
    }

    /**
     * The adapter must be attached here before renderDetail runs, because renderDetail calls
     * mAdapter?.setFragments and silently skips while mAdapter is null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(activity);
        StatusBarUtil.setStatuBarAndFontColor(activity, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false);
        findViewById<TopView>(R.id.tv_top_bar).let {
            it.title = "公司待办详情"
        }
        findViewById<TopView>(R.id.tv_top_bar).let {
            it.setTitleBarBg(R.color.dsc_main_bg_color)
        }

        mAdapter = NewsAdapter(supportFragmentManager)
        findViewById<NoScrollViewPager>(R.id.view_pager).adapter = mAdapter
        isSubmit()
    }

    override fun onEventReadResponse() {

    }

    private fun isSubmit() {
        if (task_state == 1) {
            val tv_done = findViewById<TextView>(R.id.tv_done)
            tv_done.visibility = View.GONE
        } else {
            val tv_done = findViewById<TextView>(R.id.tv_done)
            tv_done.text = "提交"
        }
    }

    /**
     * Only REQUEST_CODE_CHOOSE with RESULT_OK is handled; Matisse returns the chosen file paths
     * from the intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val obtainResult = Matisse.obtainPathResult(data)
                    dealWithChoosePic(obtainResult)
                }
            }

        }
    }

    /**
     * Compresses the chosen images with Luban, leaving files under 300 KB uncompressed; loading is
     * shown on start and hidden from the success and error callbacks. Null or empty path lists
     * return before anything starts.
     */
    private fun dealWithChoosePic(resultPaths: List<String>?) {
        if (null == resultPaths || resultPaths.isEmpty()) {
            return
        }

        Luban.with(this)
                .load(resultPaths)
                .ignoreBy(300)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading()

                    }

                    override fun onSuccess(file: File) {
                        hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                    }

                }).launch()
    }

    /**
     * 获取上下文
     */
    override fun getActivity(): Activity {
        return this
    }

    @OnClick(R.id.tv_done)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.tv_done -> {
                if (null == detailModel || null == detailModel!!.step_list || detailModel!!.step_list.size == 0) {
                    return
                }
                if (isPreview) {
                    val currentPage = findViewById<NoScrollViewPager>(R.id.view_pager).currentItem
                    if (currentPage == maxPage.minus(1)) {
                        finish()
                    } else {
                        findViewById<NoScrollViewPager>(R.id.view_pager).setCurrentItem(currentPage + 1, true)
                        checkNextBtn()
                    }
                } else {
                    val currentPage =
                            findViewById<NoScrollViewPager>(R.id.view_pager).currentItem

                    // getItem hands back the fragment instance stored in the adapter's list, so
                    // checkNext sees the input the user entered on that page.
                    val f: FragmentStepBase? = mAdapter?.getItem(currentPage)
                    // A false result leaves the page where it is; the fragment decides whether its
                    // step is complete.
                    val canNext: Boolean = f!!.checkNext()
                    if (!canNext) {
                        return
                    }
                    if (currentPage == maxPage.minus(1)) {
                        preparedSubmit()
                    } else {
                        findViewById<NoScrollViewPager>(R.id.view_pager)
                                .setCurrentItem(currentPage + 1, true)
                        checkNextBtn()
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * Nothing else updates the label or title on a page change, so every setCurrentItem call is
     * followed by this. The title becomes that step's step_title, or empty when it is missing.
     */
    private fun checkNextBtn() {
        val currentPage = findViewById<NoScrollViewPager>(R.id.view_pager)?.currentItem ?: 0
        if (currentPage < maxPage.minus(1)) {
            findViewById<TextView>(R.id.tv_done).text = "下一步"
        } else {
            findViewById<TextView>(R.id.tv_done).text = "提交"
        }
        //修改标题
        if (detailModel != null) {
            findViewById<TopView>(R.id.tv_top_bar)?.also {
                it.title = detailModel?.step_list?.get(currentPage)?.step_title ?: ""
            }
        }
    }

    /**
     * A null entry changes nothing. offscreenPageLimit is set to the step count so every step
     * fragment stays alive while paging and keeps its entered data until submission.
     */
    private fun renderDetail(entry: TaskDetailModel?) {

        entry?.let {
            detailModel = it
            findViewById<EditText>(R.id.et_title).setText(detailModel!!.task_name)
            if (it.step_list != null && it.step_list.size > 0) {
                maxPage = it.step_list.size

                findViewById<NoScrollViewPager>(R.id.view_pager)?.also {
                    it.offscreenPageLimit = maxPage
                }

                val fragments = mutableListOf<FragmentStepBase>()

                for (i in detailModel!!.step_list) {
                    // Here it is the whole TaskDetailModel from the outer let, not the pager from
                    // the closed also block.
                    fragments.add(FragmentPhotoStep.newInstance(i, isPreview, it))
                }
                mAdapter?.setFragments(fragments)

            }
            checkNextBtn()
        }
    }

    /**
     * Back steps one page at a time; only on page 0 does it leave, directly in preview mode or
     * through a confirmation dialog whose positive button finishes.
     */
    override fun onBackPressed() {

        val currentPage = findViewById<NoScrollViewPager>(R.id.view_pager)?.currentItem ?: 0
        if (currentPage == 0) {
            if (isPreview) {
                finish()
            } else {
                DialogHelper.showNomalDialog(
                        mContext,
                        "提示",
                        "亲，您确定要退出执行该任务吗？退出后，已完成的步骤将被清空!",
                        DialogInterface.OnClickListener { dialog, which ->
                            finish()
                        }, null
                )
            }
        } else {
            findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(currentPage - 1, true)
            checkNextBtn()
        }

    }

    /**
     * getItemPosition returns POSITION_NONE so notifyDataSetChanged after setFragments makes the
     * pager drop its existing pages and rebuild them from the new list; getCount is 0 until a list
     * is set.
     */
    private class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var mFragments: List<FragmentStepBase>? = null

        fun setFragments(mFragments: List<FragmentStepBase>) {
            this.mFragments = mFragments
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): FragmentStepBase {
            return mFragments!![position]
        }

        override fun getCount(): Int {
            return mFragments?.size ?: 0
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun showLoading() {
        super.showLoading()
    }
    /**
     * 上传循环体
     */
    private var input_list: ArrayList<TaskDetailModel.StepModel.StepInputModel>? = null
    /**
     * Set once uploads in onAliyunTokenResp finish, so a later preparedSubmit skips the token
     * request and goes straight to submitData.
     */
    private var isUploadPic = false

    //准备提交的数据
    private fun preparedSubmit() {
        // Called only from onClickViews after it has checked that detailModel has steps, so the
        // non-null assertion holds there.
        val stepList = detailModel!!.step_list;

        input_list?.let {
            it.clear()
        } ?: kotlin.run {
            input_list = arrayListOf()
        }
        for (i in 0 until stepList.size) {
            val it = stepList[i]
            input_list?.addAll(it.input_list)
        }

        showLoading()

        // The token is requested only when uploads have not run yet and at least one input has
        // non-empty input_value_local_images; in every other case submitData runs at once. Loading
        // is shown before either branch.
        if (!isUploadPic && input_list!!.isNullOrEmpty().not()) {
            val listLocalPic = input_list!!.firstOrNull { !it.input_value_local_images.isNullOrEmpty() }
            listLocalPic?.also {
                //如果有提交的图片，则去申请阿里云密钥
                this@ActivityCompanyAgendaDetailV1.mPresenter?.requestAliyunOssToken(null)
            } ?: run {
                //无图片则直接提交数据
                submitData()
            }
        } else {
            //无图片则直接提交数据
            submitData()
        }


    }

    fun submitData() {
    }

    /**
     * A null entry does nothing. initOSS runs on the IO dispatcher, then each local file is
     * uploaded in turn and its URL appended in order to outerFiles, which replaces input_value;
     * inputs without local images keep their value. input_list must already be filled by
     * preparedSubmit.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean?, medias: MutableList<LocalMedia>?) {
        entry?.also {
            launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    OSSUtilsKT.initOSS(it)
                }
                input_list!!.forEach { stepInputModel ->
                    val localFiles = stepInputModel.input_value_local_images
                    localFiles?.let {
                        if (localFiles.size > 0) {
                            val outerFiles = mutableListOf<String>()
                            for (file in localFiles) {
                                val selfMedia = LocalMedia()
                                selfMedia.localPath = file.absolutePath
                                val resultURL = OSSUtilsKT.uploadImage(selfMedia)
                                outerFiles.add(resultURL)
                            }
                            /*重新设置value*/
                            stepInputModel.input_value = outerFiles
                        }
                    }
                }

                isUploadPic = true
                submitData()
            }
        }
    }


    companion object {
        /**
         * Matched in onActivityResult to route the image picker's result.
         */
        private const val REQUEST_CODE_CHOOSE = 23
    }


    override fun hideLoading() {
        super.hideLoading()
    }


    /**
     * Posts to the UI thread so presenter callbacks from any thread can show the error dialog; the
     * button listener has an empty body.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                    }
                })
            }

        })
    }

    /**
     * Same pattern as showErrrMsg but with a single-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper.showSingleNomalDialog(
                        mContext,
                        "提示",
                        msg,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {

                            }
                        })
            }

        })

    }
}
