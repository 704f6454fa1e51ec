/*
 * Lets a task step collect photos in a four-column grid whose last cell is an "add" placeholder,
 * and checks the photo count against the step's limits. setStepInputModel sets minPicNum and
 * maxPicNum and the notice text. Taps on the placeholder ask iOnStepPhotoListener to pick
 * pictures, and the chosen paths come back through dealWithChoosePic, which compresses them with
 * Luban and appends the results. Deleting a picture restores the placeholder if it had been
 * dropped. isPhotoValid reads the stored model, so setStepInputModel must run first; on success it
 * writes the picture files into that model.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel;
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePicAdapter;
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.external.recycle.FullyGridLayoutManager;
import com.norvezo.moduleresource.utils.DMG;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class StepPhotoView extends StepBaseView {

    @BindView(R.id.rl_recycler_pics)
    RecyclerView rl_recycler_pics;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    private ChoosePicAdapter adapter;
    private Context mContext;
    /**
     * Lower and upper photo limits from the step model. A max of 0 is replaced by the min in
     * setStepInputModel, so the view then asks for exactly min photos.
     */
    private int minPicNum = 0;
    private int maxPicNum = 0;
    /**
     * Index set by setPhotoViewPositon and passed back unchanged as the second argument of
     * onChoosePic.
     */
    private int photoViewPositon;

    private TaskDetailModel.StepModel.StepInputModel stepInputModel;

    public StepPhotoView(Context context) {
        this(context, null);
    }

    public StepPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(com.gartarel.zhidingbao.R.layout.layout_step_photo, this, true);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Sets up the grid and its click handling, then seeds the adapter with a single placeholder so
     * an empty view still shows the add cell.
     */
    public void initViews() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 4);
        rl_recycler_pics.setLayoutManager(gridLayoutManager);
        adapter = new ChoosePicAdapter();
        rl_recycler_pics.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // In preview mode every tap is ignored: no delete, no picking and no full-screen
                // viewing.
                if (isPreview)
                    return;
                LocalMedia localMedia = StepPhotoView.this.adapter.getItem(position);
                int id = view.getId();
                if (id == com.gartarel.zhidingbao.R.id.ll_del) {
                    // After a removal the count is below the limit again, so checkPicAddStatu
                    // re-appends the placeholder if dealWithChoosePic had removed it.
                    StepPhotoView.this.adapter.remove(position);
                    checkPicAddStatu();
                } else if (id == com.gartarel.zhidingbao.R.id.rl_content) {
                    if (localMedia.isAdd) {
                        int imageNum = StepPhotoView.this.adapter.getReallyMediaSize();
                        // Blocks picking once the limit is reached: maxPicNum normally, or
                        // minPicNum when no max is set. Example: with max 5 and 5 pictures, the
                        // toast shows and nothing is picked.
                        if (maxPicNum != 0 && imageNum == maxPicNum) {
                            DMG.show("亲，最多上传" + maxPicNum + "张图片");
                            return;
                        } else if (maxPicNum == 0 && imageNum == minPicNum) {
                            DMG.show("亲，最多上传" + minPicNum + "张图片");
                            return;
                        }
                        if (iOnStepPhotoListener != null) {
                            // The first argument is how many more pictures may be chosen; with max
                            // 5 and 2 present it is 3.
                            iOnStepPhotoListener.onChoosePic(maxPicNum - imageNum, photoViewPositon);
                        }
                    } else {
                        // Collects URLs from real pictures only. Because the placeholder is kept
                        // last, a real picture's adapter position equals its index in urls, so
                        // position can go straight to the image viewer.
                        List<ImageView> imageViews = new ArrayList<>();
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < StepPhotoView.this.adapter.getData().size(); i++) {
                            if (!StepPhotoView.this.adapter.getData().get(i).isAdd) {
                                ImageView imageV = (ImageView) StepPhotoView.this.adapter.getViewByPosition(rl_recycler_pics, i, R.id.iv_image);
                                imageViews.add(imageV);
                                urls.add(StepPhotoView.this.adapter.getData().get(i).localPath);
                            }
                        }
                        RouterUtils.routeToImages((Activity) mContext, urls, position);
                    }
                }
            }
        });
        List<LocalMedia> mediaList = new ArrayList<>();
        LocalMedia addMedia = new LocalMedia();
        addMedia.isAdd = true;
        mediaList.add(addMedia);
        adapter.setNewData(mediaList);
    }

    @OnClick({})
    public void onClickViews(View view) {
        switch (view.getId()) {

        }
    }

    public int getMaxPicNum() {
        return maxPicNum;
    }

    public int getMinPicNum() {
        return minPicNum;
    }

    public StepPhotoView.IOnStepPhotoListener iOnStepPhotoListener;

    public void setiOnStepPhotoListener(StepPhotoView.IOnStepPhotoListener iOnStepPhotoListener) {
        this.iOnStepPhotoListener = iOnStepPhotoListener;
    }

    public interface IOnStepPhotoListener {
        void onChoosePic(int maxChoosePic, int position);
    }

    /**
     * Compresses each chosen path and adds the result to the grid; null or empty input does
     * nothing.
     */
    public void dealWithChoosePic(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            Luban.with(mContext)
                    .load(paths)
                    .ignoreBy(300)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.localPath = file.getAbsolutePath();
                            StepPhotoView.this.adapter.addData(localMedia);
                            List<LocalMedia> existModel = StepPhotoView.this.adapter.getData();
                            // Keep the "add" placeholder after all real pictures
                            Collections.sort(existModel, new Comparator<LocalMedia>() {
                                @Override
                                public int compare(LocalMedia o1, LocalMedia o2) {
                                    // Collections.sort is stable, so real pictures keep the order
                                    // they were added in and only the placeholder moves to the
                                    // end.
                                    if (o1.isAdd && o2.isAdd) {
                                        return 0;
                                    }
                                    if (o1.isAdd && !o2.isAdd) {
                                        return 1;
                                    }
                                    if (!o1.isAdd && o2.isAdd) {
                                        return -1;
                                    }
                                    return 0;
                                }
                            });

                            StepPhotoView.this.adapter.setNewData(existModel);
                            // At the limit, the placeholder is removed; it is last after sorting,
                            // so no more pictures can be added. Example: with max 3 and two
                            // pictures plus the placeholder, a third file gives three real items
                            // and the placeholder is dropped.
                            if (maxPicNum == StepPhotoView.this.adapter.getReallyMediaSize()) {
                                StepPhotoView.this.adapter.remove(StepPhotoView.this.adapter.getData().size() - 1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
        }
    }

    /**
     * A null model leaves the limits and notice unchanged. With min 2 and max 0, the notice asks
     * for 2 photos and maxPicNum becomes 2. With min 1 and max 4, it shows the range 1~4.
     */
    public void setStepInputModel(TaskDetailModel.StepModel.StepInputModel stepInputModel) {
        this.stepInputModel = stepInputModel;
        if (stepInputModel != null) {
            minPicNum = stepInputModel.min_value;
            maxPicNum = stepInputModel.max_value;
            if (maxPicNum == 0) {
                maxPicNum = minPicNum;
                tv_notice.setText("拍照（需要拍" + minPicNum + "张照片）");
            } else {
                tv_notice.setText("拍照（需要拍" + minPicNum + "~" + maxPicNum + "张照片）");
            }
        }
    }

    /**
     * Returns false with a toast only when the step is required and the count is outside the
     * limits; an optional step passes with any count. On success, if there are pictures, their
     * local files replace input_value_local_images; with none, the model's list is left as it was.
     */
    public boolean isPhotoValid() {
        int imageNum = adapter.getReallyMediaSize();
        if ("required".equalsIgnoreCase(stepInputModel.input_required) && checkphotoNum()) {
            if (maxPicNum == 0) {
                DMG.show("拍照（需要拍" + minPicNum + "张照片）");
            } else {
                DMG.show("亲，需要拍" + minPicNum + "~" + maxPicNum + "张照片");
            }
            return false;
        }
        if (imageNum > 0) {
            List<File> locaPaths = new ArrayList<>();
            for (int i = 0; i < StepPhotoView.this.adapter.getData().size(); i++) {
                if (!StepPhotoView.this.adapter.getData().get(i).isAdd) {
                    locaPaths.add(new File(StepPhotoView.this.adapter.getData().get(i).localPath));
                }
            }
            stepInputModel.input_value_local_images = locaPaths;
        }
        return true;
    }

    /**
     * Returns true when the current count is out of range. The valid range is min to max inclusive
     * when a max is set, otherwise at least min. Example: with min 2, max 4 and one picture, it
     * returns true.
     */
    private boolean checkphotoNum() {
        int imageNum = adapter.getReallyMediaSize();
        if (maxPicNum > 0) {
            if (imageNum >= minPicNum && imageNum <= maxPicNum) {
                return false;
            } else {
                return true;
            }
        } else {
            if (imageNum >= minPicNum) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Appends a placeholder only when none is present, so it never creates a second one.
     */
    private void checkPicAddStatu() {
        boolean hasAdd = false;
        for (int i = 0; i < StepPhotoView.this.adapter.getData().size(); i++) {
            if (StepPhotoView.this.adapter.getData().get(i).isAdd) {
                hasAdd = true;
            }
        }
        if (!hasAdd) {
            LocalMedia addMedia = new LocalMedia();
            addMedia.isAdd = true;
            adapter.addData(addMedia);
        }
    }

    public void setPhotoViewPositon(int photoViewPositon) {
        this.photoViewPositon = photoViewPositon;
    }

    public int getPhotoViewPositon() {
        return photoViewPositon;
    }
}
