// Stand-in for BigImageViewPager's ImagePreview: opens the given image full screen.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Activity context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Activity context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /** The preview closes on a tap; there is no drag gesture here. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public void start() {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, ImagePreviewActivity.class).putExtra(ImagePreviewActivity.IMAGE, image));
        context = null;
    }
}
