/*
 * Gathers preview settings on one shared instance through chained setters. On start it hands a
 * single image, the entry at index, to the ImagePreview library along with the activity and the
 * drag-to-close flag. Settings stay on the shared object between callers, except the activity,
 * which start clears. Every preview therefore needs setContext again before start.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.ImagePreview;

import android.app.Activity;

import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * Previews one image of a list, starting at index.
 */
public class ImagePreviewV1 {

    private static final ImagePreviewV1 INSTANCE = new ImagePreviewV1();

    private Activity context;
    private List<String> imageList;
    private int index;
    private boolean enableDragClose;

    public static ImagePreviewV1 getInstance() {
        return INSTANCE;
    }

    public ImagePreviewV1 setContext(Activity context) {
        this.context = context;
        return this;
    }

    public ImagePreviewV1 setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreviewV1 setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreviewV1 setErrorPlaceHolder(int errorPlaceHolder) {
        return this;
    }

    public ImagePreviewV1 setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public void start() {
        // A missing activity or list, or an index outside the list, returns without a word: with
        // three images, index 3 or -1 shows nothing.
        if (context == null || imageList == null || index < 0 || index >= imageList.size()) {
            return;
        }
        ImagePreview.getInstance().setContext(context).setImage(imageList.get(index)).setEnableDragClose(enableDragClose).start();
        context = null;
    }
}
