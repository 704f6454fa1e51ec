/*
 * Offers three map apps and hands a route to the stored task's store over to the chosen one.
 * setData must supply the TaskDetailModel before any option is tapped, since each launch reads its
 * store_location and store_name. Each branch first checks by package name that the app is
 * installed, showing a message and leaving the dialog open if not; otherwise it dismisses and
 * starts an activity with a URI built for that app.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.location.LocationManager;
import com.gartarel.zhidingbao.external.location.LocationModel;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.view.BaseDialog;

/**
 * 选择导航app
 */
public class ChooseNavDialog extends BaseDialog {

    /**
     * Set through setData; the click handler reads it without a null check.
     */
    private TaskDetailModel detailModel;

    public ChooseNavDialog(Context context) {
        super(context);
    }

    public ChooseNavDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChooseNavDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return R.layout.dialog_choose_navi;
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.ll_navi_baidu, R.id.ll_navi_gaode, R.id.ll_navi_tencent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_navi_baidu:
                if(!AppUtils.isInstalled(mContext,"com.baidu.BaiduMap")){
                    DMG.show("请先安装百度地图客户端");
                    return;
                }
                // Dismissing only after the install check lets the user try another app when one
                // is missing.
                dismiss();
                Intent intent = new Intent();
                // Latitude and longitude are concatenated as stored strings, e.g. lat "31.2" and
                // lng "121.4" give "latlng:31.2,121.4"; the store name is URI-encoded so spaces or
                // separators in it cannot break the query.
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + detailModel.store_location.lat + "," + detailModel.store_location.lng+ "|name:" + Uri.encode(detailModel.store_name) +"&mode=driving&src=" + AppUtils.getAppProcessName(mContext)));
                mContext.startActivity(intent);
                break;
            case R.id.ll_navi_gaode:
                if(!AppUtils.isInstalled(mContext,"com.autonavi.minimap")){
                    DMG.show("请先安装高德地图客户端");
                    return;
                }
                dismiss();
                //高德地图坐标系是GCJ-02,百度坐标系是BD-09(百度地图)需要转换一下
                LocationModel baidLoc = new LocationModel(Double.parseDouble(detailModel.store_location.lat),Double.parseDouble(detailModel.store_location.lng));
                LocationModel gdLoc = LocationManager.getInstance().BD2GCJ(baidLoc);
                // The start fields are appended with empty values; only the destination is filled
                // in below.
                StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=BaiduNavi")
                        .append("&slon=").append("&slat=").append("&sname=");
                stringBuffer.append("&dlat=");
                stringBuffer.append(gdLoc.latitude);
                stringBuffer.append("&dlon=");
                stringBuffer.append(gdLoc.longitude);
                stringBuffer.append("&dname=" + Uri.encode(detailModel.store_name));
                stringBuffer.append("&dev=");
                stringBuffer.append(0);
                stringBuffer.append("&t=");
                stringBuffer.append(4);

                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                intent1.addCategory("android.intent.category.DEFAULT");
                intent1.setData(Uri.parse(stringBuffer.toString()));
                // Restricting the intent to this package keeps other apps that handle the same URI
                // scheme from receiving it.
                intent1.setPackage("com.autonavi.minimap");
                mContext.startActivity(intent1);
                break;
            case R.id.ll_navi_tencent:
                if(!AppUtils.isInstalled(mContext,"com.tencent.map")){
                    DMG.show("请先安装腾讯地图客户端");
                    return;
                }

                break;
        }
    }

    public void setData(TaskDetailModel detailModel) {
        this.detailModel = detailModel;
    }
}
