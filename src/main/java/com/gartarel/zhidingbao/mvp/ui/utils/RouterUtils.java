/*
 * Static helpers that open screens for viewing images or a web address. routeToBigImageView passes
 * the image list and start index to the nine-grid preview activity through intent extras. The two
 * other image helpers configure a shared preview builder and start it. routeToThirdWeb hands the
 * parsed URI to whichever app handles ACTION_VIEW.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cc.shinichi.library.ImagePreview;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.ImagePreview.ImagePreviewV1;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

public class RouterUtils {
    public static void routeToBigImageView(Context context, List<ImageInfo> allImage, int currentItem) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the list to be Serializable, such as an ArrayList; otherwise it throws
        // ClassCastException.
        bundle.putSerializable("IMAGE_INFO", (Serializable) allImage);
        bundle.putInt("CURRENT_ITEM", currentItem);
        intent.putExtras(bundle);
        // context must be an Activity because it is cast after starting;
        // overridePendingTransition(0, 0) turns off the transition animation.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void routeToSingleImage(Activity mContext, String path) {
        ImagePreview.getInstance()
                .setContext(mContext)//上下文，必须是activity
                .setImage(path)//显示的图片
                .setEnableDragClose(true)//是否启用上拉/下拉关闭
                .start();//启动!!!
    }

    /**
     * position is the index in listMedia shown first; images that fail to load show
     * ic_good_default.
     */
    public static void routeToImages(Activity mContext, List<String> listMedia, int position) {
        ImagePreviewV1.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(listMedia)
                .setErrorPlaceHolder(R.mipmap.ic_good_default)
                .setEnableDragClose(true)
                .start();
    }

    public static void routeToThirdWeb(Context context, String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }


}
