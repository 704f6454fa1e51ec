/*
 * Builds a loading dialog from an inflated layout and keeps the dialog, its indicator and its mask
 * view in public fields for callers. createLoadingDialog must run first, because the other methods
 * use the dialog field it assigns.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jess.arms.R;
import com.jess.arms.utils.DeviceUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog {
    public Dialog dialog;
    public AVLoadingIndicatorView avView;
    public View   v_mask;//遮罩view

    /**
     * 得到自定义的progressDialog
     */
    public Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The null root drops the XML root's layout params, so the size is set explicitly when the
        // content is attached.
        View v = inflater.inflate(R.layout.layout_progress_dialog, null);// 得到加载view
        RelativeLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        avView = v.findViewById(R.id.av_loading_indicator_view);
        v_mask = v.findViewById(R.id.v_mask);
        // 创建自定义样式dialog
        dialog = new Dialog(context, R.style.style_core_loading_dialog);
        dialog.setCancelable(true);// 可以用“返回键”取消
        // 点击外部区域不可取消
        dialog.setCanceledOnTouchOutside(false);
        // The attached content is the inner dialog_view layout, sized 250 by 160 dp converted to
        // pixels.
        dialog.setContentView(layout, new RelativeLayout.LayoutParams(DeviceUtils.dp2px(context, 250), DeviceUtils.dp2px(context, 160)));
        return dialog;
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // The null check lets this run before creation, and the showing check skips a repeated
        // show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void closeDialog() {
        dialog.dismiss();
    }

    public void showBlackMaskDialog(){
        // The mask is only ever made visible, never hidden again.
        v_mask.setVisibility(View.VISIBLE);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }


}
