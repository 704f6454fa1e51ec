/*
 * Builds one task step screen: it shows the step description and up to three example images, then
 * walks the step's input list and appends one input widget per recognised input type to a content
 * container. Each created widget is also kept in a list for its type, and checkNext asks every
 * widget in those lists for isPhotoValid before the step may advance. Photo widgets call back
 * through iOnStepPhotoListener. The fragment then requests permissions, opens either the Matisse
 * picker or a direct camera capture, and remembers which photo widget asked. onActivityResult
 * hands the returned paths back to that widget. Create instances through newInstance, because
 * initData and onClickViews dereference stepModel with !! and throw if it was never set.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr.task

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepComboOptionView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepMultiSelectFieldView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepNumberFieldView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepPhotoView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepRadioView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepSelectFieldView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task.StepTextFieldView
import com.jess.arms.di.component.AppComponent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.filter.GifSizeFilter
import com.zhihu.matisse.filter.Glide4Engine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat

/**
 * ================================================
 * 功能描述：
 * 1> 图片上传标签photoPicker
 * 2> 布尔选项标签checkboxField
 * 3> 分值标签numberFiled
 * 4> 普通输入标签textFiled
 * 5> 下拉选项标签comboFiled
 * 6> 单选标签selectFiled
 * 7> 多选标签multiSelectFiled
 * ================================================
 */
class FragmentPhotoStep : FragmentStepBase() {

    /**
     * Source of the description, the example image URLs and the input list. Only newInstance
     * assigns it, and initData, checkNext and onClickViews all read it.
     */
    private var stepModel: TaskDetailModel.StepModel? = null
    /**
     * Passed unchanged to setPreview on every widget this fragment creates.
     */
    private var isPreview: Boolean = false
    /**
     * Only task_photo_source is read from it, in choosePic, and it is dereferenced with !!, so a
     * null value throws when a photo widget asks for pictures.
     */
    private var detailModel: TaskDetailModel? = null

    /**
     * Each per-type list is created lazily by the first widget of that type and stays null if the
     * step has no such input. checkNext and onActivityResult treat null as nothing to check. Photo
     * widgets are numbered by their place in this list, starting at 1.
     */
    private var stepPhotoViews: MutableList<StepPhotoView>? = null
    private var stepRadioViews: MutableList<StepRadioView>? = null
    private var stepNumberFieldViews: MutableList<StepNumberFieldView>? = null
    private var stepTextFieldViews: MutableList<StepTextFieldView>? = null
    private var stepComboOptionViews: MutableList<StepComboOptionView>? = null
    private var stepSelectFieldViews: MutableList<StepSelectFieldView>? = null
    private var stepMultiSelectFieldViews: MutableList<StepMultiSelectFieldView>? = null

    // 图片选择相关
    private var mMediaStoreCompat: MediaStoreCompat? = null
    // 拍照
    private var choosePhotoViewPosition: Int = 0

    /**
     * The layout must provide tv_task_desc, ll_example_pic, iv_image_ex1 to iv_image_ex3 and
     * ll_content, because initData looks them up by id and uses !! on each.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_photo_step
    }

    /**
     * Left empty, so nothing is injected into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * Runs once the view exists, so every lookup goes through view!!. Widgets are appended to
     * ll_content in the same order as input_list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        view!!.findViewById<TextView>(R.id.tv_task_desc)!!.text = stepModel!!.step_desc

        // The whole example section is hidden only when all three URLs are empty. Otherwise each
        // non-empty URL is loaded into its own slot, and an empty slot keeps whatever the layout
        // shows.
        if (TextUtils.isEmpty(stepModel!!.example_img1)
                && TextUtils.isEmpty(stepModel!!.example_img2)
                && TextUtils.isEmpty(stepModel!!.example_img3)
        ) {
            view!!.findViewById<LinearLayout>(R.id.ll_example_pic)!!.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(stepModel!!.example_img1)) {
                AppImageLoader
                        .getInstance()
                        .displayImage(stepModel!!.example_img1, view!!.findViewById<ImageView>(R.id.iv_image_ex1))
            }
            if (!TextUtils.isEmpty(stepModel!!.example_img2)) {
                AppImageLoader
                        .getInstance()
                        .displayImage(stepModel!!.example_img2, view!!.findViewById<ImageView>(R.id.iv_image_ex2))
            }
            if (!TextUtils.isEmpty(stepModel!!.example_img3)) {
                AppImageLoader
                        .getInstance()
                        .displayImage(stepModel!!.example_img3, view!!.findViewById<ImageView>(R.id.iv_image_ex3))
            }
        }

        // Input types match these exact spellings, ignoring case. An entry with any other type
        // gets no widget and is also skipped by checkNext, so it never blocks the step.
        if (stepModel?.input_list != null) {
            for (i in stepModel!!.input_list.indices) {
                val stepInputModel = stepModel!!.input_list[i]
                if ("photoPicker".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepPhotoView(stepInputModel))
                } else if ("checkboxField".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepRadioView(stepInputModel))
                } else if ("numberFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepNumberFieldView(stepInputModel))
                } else if ("textFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepTextFieldView(stepInputModel))
                } else if ("comboFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepComboOptionView(stepInputModel))
                } else if ("selectFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepSelectFieldView(stepInputModel))
                } else if ("multiSelectFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    view!!.findViewById<LinearLayout>(R.id.ll_content)!!
                            .addView(stepMultiSelectFieldView(stepInputModel))
                }
            }
        }
    }

    /**
     * Data pushed through setData is ignored; everything comes from the fields set by newInstance.
     */
    override fun setData(data: Any?) {
    }


    /**
     * The position is computed before the widget is added, so the first photo widget gets 1 and
     * the second gets 2. That number travels back through onChoosePic and is the key
     * onActivityResult matches on.
     */
    fun stepPhotoView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepPhotoView {
        if (stepPhotoViews == null) {
            stepPhotoViews = mutableListOf<StepPhotoView>()
        }
        val stepPhotoView = StepPhotoView(mContext)
        stepPhotoView.setStepInputModel(stepInputModel)
        stepPhotoView.setPreview(isPreview)
        stepPhotoView.setiOnStepPhotoListener(iOnStepPhotoListener)
        stepPhotoView.setPhotoViewPositon(stepPhotoViews!!.size + 1)
        stepPhotoViews!!.add(stepPhotoView)
        return stepPhotoView
    }

    /**
     * Follows the same pattern as stepPhotoView but sets no listener and no position, so this
     * widget never triggers picture selection.
     */
    fun stepRadioView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepRadioView {
        if (stepRadioViews == null) {
            stepRadioViews = mutableListOf<StepRadioView>()
        }
        val stepRadioView = StepRadioView(mContext)
        stepRadioView.setStepInputModel(stepInputModel)
        stepRadioView.setPreview(isPreview)
        stepRadioViews!!.add(stepRadioView)
        return stepRadioView
    }

    /**
     * Same lazy-list pattern; the widget is created with the current isPreview value and recorded
     * for checkNext.
     */
    fun stepNumberFieldView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepNumberFieldView {
        if (stepNumberFieldViews == null) {
            stepNumberFieldViews = mutableListOf<StepNumberFieldView>()
        }
        val stepNumberFieldView = StepNumberFieldView(mContext)
        stepNumberFieldView.setStepInputModel(stepInputModel)
        stepNumberFieldView.setPreview(isPreview)
        stepNumberFieldViews!!.add(stepNumberFieldView)
        return stepNumberFieldView
    }

    /**
     * Same lazy-list pattern as the other non-photo builders.
     */
    fun stepTextFieldView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepTextFieldView {
        if (stepTextFieldViews == null) {
            stepTextFieldViews = mutableListOf<StepTextFieldView>()
        }
        val stepTextFieldView = StepTextFieldView(mContext)
        stepTextFieldView.setStepInputModel(stepInputModel)
        stepTextFieldView.setPreview(isPreview)
        stepTextFieldViews!!.add(stepTextFieldView)
        return stepTextFieldView
    }

    /**
     * Same lazy-list pattern as the other non-photo builders.
     */
    fun stepComboOptionView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepComboOptionView {
        if (stepComboOptionViews == null) {
            stepComboOptionViews = mutableListOf<StepComboOptionView>()
        }
        val stepComboOptionView = StepComboOptionView(mContext)
        stepComboOptionView.setStepInputModel(stepInputModel)
        stepComboOptionView.setPreview(isPreview)
        stepComboOptionViews!!.add(stepComboOptionView)
        return stepComboOptionView
    }

    /**
     * Same lazy-list pattern as the other non-photo builders.
     */
    fun stepSelectFieldView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepSelectFieldView {
        if (stepSelectFieldViews == null) {
            stepSelectFieldViews = mutableListOf<StepSelectFieldView>()
        }
        val stepSelectFieldView = StepSelectFieldView(mContext)
        stepSelectFieldView.setStepInputModel(stepInputModel)
        stepSelectFieldView.setPreview(isPreview)
        stepSelectFieldViews!!.add(stepSelectFieldView)
        return stepSelectFieldView
    }

    /**
     * Same lazy-list pattern as the other non-photo builders.
     */
    fun stepMultiSelectFieldView(stepInputModel: TaskDetailModel.StepModel.StepInputModel): StepMultiSelectFieldView {
        if (stepMultiSelectFieldViews == null) {
            stepMultiSelectFieldViews = mutableListOf<StepMultiSelectFieldView>()
        }
        val stepMultiSelectFieldView = StepMultiSelectFieldView(mContext)
        stepMultiSelectFieldView.setStepInputModel(stepInputModel)
        stepMultiSelectFieldView.setPreview(isPreview)
        stepMultiSelectFieldViews!!.add(stepMultiSelectFieldView)
        return stepMultiSelectFieldView
    }


    /**
     * Returns true when stepModel or its input list is null. For each input entry, the whole list
     * for that type is checked, not only the widget built from that entry. With two photoPicker
     * entries, both photo widgets are therefore checked twice, which gives the same answer. The
     * first widget whose isPhotoValid is false ends the check with false.
     */
    override fun checkNext(): Boolean {
        // 步骤的合法性，必须所有的项都要验证
        if (stepModel != null && stepModel!!.input_list != null) {
            for (i in stepModel!!.input_list.indices) {
                val stepInputModel = stepModel!!.input_list[i]

                if ("photoPicker".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepPhotoViews != null) {
                        for (j in stepPhotoViews!!.indices) {
                            if (!stepPhotoViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                } else if ("checkboxField".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepRadioViews != null) {
                        for (j in stepRadioViews!!.indices) {
                            if (!stepRadioViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                } else if ("numberFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepNumberFieldViews != null) {
                        for (j in stepNumberFieldViews!!.indices) {
                            if (!stepNumberFieldViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                } else if ("textFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepTextFieldViews != null) {
                        for (j in stepTextFieldViews!!.indices) {
                            if (!stepTextFieldViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                } else if ("comboFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepComboOptionViews != null) {
                        for (j in stepComboOptionViews!!.indices) {
                            if (!stepComboOptionViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                } else if ("selectFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepSelectFieldViews != null) {
                        for (j in stepSelectFieldViews!!.indices) {
                            if (!stepSelectFieldViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                } else if ("multiSelectFiled".equals(stepInputModel.input_type, ignoreCase = true)) {
                    if (stepMultiSelectFieldViews != null) {
                        for (j in stepMultiSelectFieldViews!!.indices) {
                            if (!stepMultiSelectFieldViews!![j].isPhotoValid) {
                                return false
                            }
                        }
                    }
                }
            }
        }

        return true
    }


    /**
     * One listener is shared by all photo widgets. Each callback carries the widget's own maximum
     * picture count and its 1-based position, and both are passed on unchanged.
     */
    var iOnStepPhotoListener: StepPhotoView.IOnStepPhotoListener = object : StepPhotoView.IOnStepPhotoListener {
        override fun onChoosePic(maxPicNum: Int, photoViewPosition: Int) {
            checkPermssion(maxPicNum, photoViewPosition)
        }
    }

    /**
     * All three permissions are requested together, and the subscriber receives a single boolean
     * that is true only when every one was granted. On refusal only a message is shown, and the
     * pending selection is dropped.
     */
    private fun checkPermssion(maxPicNumm: Int, photoViewPosition: Int) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        // 有权限
                        choosePic(maxPicNumm, photoViewPosition)
                    } else {
                        DMG.show(getString(R.string.message_permission_error))
                    }
                }
    }

    /**
     * The requesting position is stored before anything is launched, so the later result can be
     * routed to the right widget. Only a task_photo_source equal to camera,album, ignoring case,
     * opens the gallery picker with an in-picker camera. Any other value, for example camera, goes
     * straight to the system camera.
     */
    private fun choosePic(maxPicNum: Int, photoViewPosition: Int) {
        this.choosePhotoViewPosition = photoViewPosition
        if ("camera,album".equals(detailModel!!.task_photo_source, ignoreCase = true)) {
            // The picker allows at most maxPicNum images. The GIF filter uses a 320 by 320 size
            // and 5 * K * K bytes, where K is 1024. Captured photos go to the pic directory under
            // a file provider authority built from the process name plus .fileprovider. The
            // selection and check listeners are empty, so the result is only read in
            // onActivityResult.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    // 从相机获取数据
                    .capture(true)
                    // 设置用于存储拍照照片的相对路径
                    .captureStrategy(CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic"))
                    .maxSelectable(maxPicNum)
                    .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(resources
                            .getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(Glide4Engine())
                    .setOnSelectedListener { uriList, pathList ->
                    }
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .autoHideToolbarOnSingleTap(true)
                    .setOnCheckedListener {
                    }
                    .theme(R.style.Matisse_Dracula)
                    .forResult(REQUEST_CODE_CHOOSE)
        } else {
            // The MediaStoreCompat instance is created once and reused. onActivityResult reads
            // currentPhotoPath from this same instance, so it must be the one that dispatched the
            // capture.
            if (mMediaStoreCompat == null) {
                mMediaStoreCompat = MediaStoreCompat(activity, this)
                mMediaStoreCompat!!.setCaptureStrategy(CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic"))
            }
            mMediaStoreCompat!!.dispatchCaptureIntent(mContext, REQUEST_CODE_CAPTURE)
        }
    }

    /**
     * Results that are not RESULT_OK are ignored, which leaves the widget unchanged after a
     * cancel. Only the first photo widget whose position equals choosePhotoViewPosition receives
     * the paths; if none matches, the paths are discarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val selectedPath = Matisse.obtainPathResult(data)
            if (stepPhotoViews != null && stepPhotoViews!!.size > 0) {
                for (i in stepPhotoViews!!.indices) {
                    if (stepPhotoViews!![i].photoViewPositon == choosePhotoViewPosition) {
                        stepPhotoViews!![i].dealWithChoosePic(selectedPath)
                        return
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // A camera capture yields one file. Its path is wrapped in a list so the widget
            // handles camera and picker results through the same dealWithChoosePic call.
            val selectedPath: MutableList<String> = ArrayList()
            val oringinalPath = mMediaStoreCompat!!.currentPhotoPath
            selectedPath.add(oringinalPath)
            if (stepPhotoViews != null && stepPhotoViews!!.size > 0) {
                for (i in stepPhotoViews!!.indices) {
                    if (stepPhotoViews!![i].photoViewPositon == choosePhotoViewPosition) {
                        stepPhotoViews!![i].dealWithChoosePic(selectedPath)
                        return
                    }
                }
            }
        }
    }


    /**
     * Tapping an example image opens it full screen. This happens only when that slot's URL is
     * non-empty, so a slot that had nothing loaded does nothing when tapped.
     */
    @OnClick(R.id.iv_image_ex1, R.id.iv_image_ex2, R.id.iv_image_ex3)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_image_ex1 -> {
                if (!TextUtils.isEmpty(stepModel!!.example_img1)) {
                    RouterUtils.routeToSingleImage(activity, stepModel!!.example_img1)
                }
            }
            R.id.iv_image_ex2 -> {
                if (!TextUtils.isEmpty(stepModel!!.example_img2)) {
                    RouterUtils.routeToSingleImage(activity, stepModel!!.example_img2)
                }
            }
            R.id.iv_image_ex3 -> {
                if (!TextUtils.isEmpty(stepModel!!.example_img3)) {
                    RouterUtils.routeToSingleImage(activity, stepModel!!.example_img3)
                }
            }
            else -> {
            }
        }
    }


    /**
     * The two request codes, 23 and 24, let onActivityResult tell a picker result from a direct
     * camera result.
     */
    companion object {
        private val REQUEST_CODE_CHOOSE = 23
        private val REQUEST_CODE_CAPTURE = 24

        /**
         * Assigns the three fields on a new instance before it is attached. This is the only path
         * that sets them, so initData depends on it.
         */
        fun newInstance(stepModel: TaskDetailModel.StepModel?, isPreview: Boolean, detailModel: TaskDetailModel?): FragmentPhotoStep {
            val fragment = FragmentPhotoStep()
            fragment.stepModel = stepModel
            fragment.isPreview = isPreview
            fragment.detailModel = detailModel
            return fragment
        }
    }
}
