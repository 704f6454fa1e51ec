/*
 * Runs a store sign-in dialog that shows the distance to a customer, the location state and the
 * sign time, and collects photos in a four-column grid. In the grid's list, an item with isAdd set
 * acts as the add tile. Tapping it asks the listener to pick a picture. setImageData then adds the
 * picked file and re-sorts so real pictures come first. Deleting a picture restores the add tile
 * if it was missing. Confirm checks the customer's photo rule from setDetailEntry and the flag
 * from setLocationStatu before passing the real pictures to the listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.location.LocationManager;
import com.gartarel.zhidingbao.external.recyclerview.FullyGridLayoutManager;
import com.gartarel.zhidingbao.listener.IOnDSRStoreSignListener;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.ui.adapter.StoreSignChoosePicAdapter;
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.utils.DMG;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DSRStoreSignDialog extends Dialog {
    private Context mContext;
    private StoreSignChoosePicAdapter adapter;
    @BindView(com.gartarel.liduoquan.R.id.rl_recycler_pics) RecyclerView rl_recycler_pics;
    @BindView(R.id.tv_distance) TextView tv_distance;
    @BindView(R.id.tv_loc_statu) TextView tv_loc_statu;
    @BindView(R.id.tv_sign_date) TextView tv_sign_date;
    @BindView(R.id.ll_sign_choose_pic) LinearLayout ll_sign_choose_pic;

    private IOnDSRStoreSignListener iOnDSRStoreSignListener;
    /**
     * Set by setDetailEntry; while it or its customer is null, the confirm button does nothing.
     */
    private CustomerDetailEntry detailEntry;
    /**
     * Starts false, so confirm is refused until setLocationStatu(true) has been called.
     */
    private boolean locationStatu = false;

    public DSRStoreSignDialog(Context context) {
        super(context, R.style.STYLE_DefaultDialog);
        mContext = context;
        initView();
    }

    public DSRStoreSignDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected DSRStoreSignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dsr_store_sign, new LinearLayout(mContext), false);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        setCanceledOnTouchOutside(true);
        // Shows the time the dialog was built; setLocationStatu refreshes it on each location
        // result.
        tv_sign_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 4);
        rl_recycler_pics.setLayoutManager(gridLayoutManager);
        rl_recycler_pics.setAdapter(adapter = new StoreSignChoosePicAdapter());
        rl_recycler_pics.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = AppUtils.dp2px(mContext, 10);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LocalMedia localMedia = adapter.getItem(position);
                int id = view.getId();
                // A tap on rl_content on the add tile asks the listener to pick a picture. On a
                // real picture it opens the image, using remotePath and falling back to localPath
                // when remotePath is empty.
                if (id == R.id.rl_content) {
                    if (localMedia.isAdd) {
                        if (null != iOnDSRStoreSignListener) {
                            iOnDSRStoreSignListener.choosePic();
                        }
                    } else {
                        // The cast requires the dialog to have been built with an Activity
                        // context.
                        RouterUtils.routeToSingleImage((Activity) mContext, TextUtils.isEmpty(localMedia.remotePath)? localMedia.localPath: localMedia.remotePath);
                    }
                } else if (id == R.id.ll_del) {
                    // Removing an item can leave the list with no add tile (sortImageList drops it
                    // at the limit), so checkPicAddStatu puts one back.
                    adapter.remove(position);
                    checkPicAddStatu();
                }
            }
        });

        // Starts with a single add tile, so the grid opens showing only that tile.
        List<LocalMedia> defaultList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.isAdd = true;
        defaultList.add(media);
        adapter.setNewData(defaultList);
    }

    public void setiOnDSRStoreSignListener(IOnDSRStoreSignListener iOnDSRStoreSignListener) {
        this.iOnDSRStoreSignListener = iOnDSRStoreSignListener;
    }

    /**
     * Scans the whole list for an add tile and appends one at the end only if none is found; when
     * one exists, nothing changes.
     */
    private void checkPicAddStatu() {
        boolean hasAdd = false;

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isAdd) {
                hasAdd = true;
            }
        }

        if (!hasAdd) {
            LocalMedia media = new LocalMedia();
            media.isAdd = true;
            adapter.addData(media);
        }
    }

    /**
     * Delegates to the adapter; both sortImageList and the confirm check compare this count
     * against picture limits.
     */
    public int getReallyMediaSize() {
        return adapter.getReallyMediaSize();
    }

    /**
     * Appends the picked file with its absolute path as localPath, placing it after the add tile.
     * sortImageList then moves the file ahead and may drop the add tile once maxPicNum is reached.
     */
    public void setImageData(File file, int maxPicNum) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.localPath = file.getAbsolutePath();
        adapter.addData(localMedia);
        sortImageList(maxPicNum);
    }

    private void sortImageList(int maxPicNum) {
        List<LocalMedia> existModel = adapter.getData();

        // Orders add tiles after real pictures and treats every other pair as equal.
        // Collections.sort is stable, so the pictures keep their relative order. Example: [p1,
        // add, p2] becomes [p1, p2, add].
        Collections.sort(existModel, new Comparator<LocalMedia>() {
            @Override
            public int compare(LocalMedia media0, LocalMedia media1) {

                if (media0.isAdd && media1.isAdd) {
                    return 0;
                }

                if (media0.isAdd && !media1.isAdd) {
                    return 1;
                }

                if (!media0.isAdd && media1.isAdd) {
                    return -1;
                }

                return 0;
            }
        });

        adapter.setNewData(existModel);
        // When the real-picture count equals maxPicNum, the last item is removed; after the sort
        // that item is the add tile, so no more pictures can be chosen. For example, maxPicNum 3
        // with [p1, p2, p3, add] leaves [p1, p2, p3].
        if (maxPicNum == adapter.getReallyMediaSize()) {
            adapter.remove(adapter.getData().size() - 1);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_re_location})
    public void onClickViews(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // With no customer set, tapping confirm has no effect.
            if (null != detailEntry && null != detailEntry.customer) {

                // Only when photo_sign is Y (in any case) must the picture count reach photo_min.
                // If it falls short, a message goes to DMG.show and the dialog stays open.
                if ("Y".equalsIgnoreCase(detailEntry.customer.photo_sign)) {
                    int picNum = adapter.getReallyMediaSize();
                    if (picNum < detailEntry.customer.photo_min) {
                        DMG.show("最少上传" + detailEntry.customer.photo_min + "张图片");
                        return;
                    }
                }

                // This check runs after the photo check, so a dialog that fails both shows only
                // the photo message.
                if (!locationStatu) {
                    DMG.show("获取定位失败，请重新定位");
                    return;
                }

                dismiss();
                if (null != iOnDSRStoreSignListener) {
                    iOnDSRStoreSignListener.onClickConfirmSign(adapter.getReallyMedias());
                }
            }
        } else if (id == R.id.tv_re_location) {
            // Re-locating only updates the status text and restarts LocationManager; locationStatu
            // changes only when the result arrives through setLocationStatu.
            tv_loc_statu.setText("定位中...");
            LocationManager.getInstance().initLocation(2);
        }
    }

    /**
     * Stores the customer and shows the distance from the current position to its lng and lat. The
     * photo section is shown only when isNeesTakePicture is true. A null entry or a null customer
     * leaves the views unchanged.
     */
    public void setDetailEntry(CustomerDetailEntry detailEntry) {
        this.detailEntry = detailEntry;
        if (null != detailEntry && null != detailEntry.customer) {
            tv_distance.setText(LocationManager.getInstance().getDistance(detailEntry.customer.lng, detailEntry.customer.lat));

            if (isNeesTakePicture()) {
                ll_sign_choose_pic.setVisibility(View.VISIBLE);
            } else {
                ll_sign_choose_pic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the outcome for the confirm check. On success the distance is recomputed against the
     * new position, and in either case the sign time is reset to now.
     */
    public void setLocationStatu(boolean isSuccess) {
        locationStatu = isSuccess;

        if (isSuccess) {
            tv_loc_statu.setText("定位成功");
            if (null != detailEntry && null != detailEntry.customer) {
                tv_distance.setText(LocationManager.getInstance().getDistance(detailEntry.customer.lng, detailEntry.customer.lat));
            }
        } else {
            tv_loc_statu.setText("定位失败");
        }

        tv_sign_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /**
     * True only when a customer is set and its photo_sign equals Y, ignoring case; confirm uses
     * the same rule to enforce photo_min.
     */
    public boolean isNeesTakePicture() {
        if (null != detailEntry && null != detailEntry.customer) {
            if ("Y".equalsIgnoreCase(detailEntry.customer.photo_sign)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the grid to a lone add tile and drops every chosen picture; the location flag and the
     * customer are left as they were.
     */
    public void resetSign() {
        List<LocalMedia> defaultList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.isAdd = true;
        defaultList.add(media);
        adapter.setNewData(defaultList);
    }
}
