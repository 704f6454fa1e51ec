// Stand-in for glide-transformations' BlurTransformation: a box blur of the default radius, each pixel the mean of its neighbours.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    private static final int RADIUS = 25;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // This is a box blur over rows, then columns, while the library blurs with RenderScript or
        // its stack blur and takes a radius and sampling, which are fixed here at 25 and no
        // downsampling.
        pixels = blur(blur(pixels, width, height, 1, width), width, height, width, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // One pass along rows (step 1) or columns (step width): the mean of the pixels within RADIUS.
    private static int[] blur(int[] in, int width, int height, int step, int lineStep) {
        int[] out = new int[in.length];
        int lines = step == 1 ? height : width;
        int length = step == 1 ? width : height;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                int from = Math.max(0, i - RADIUS), to = Math.min(length - 1, i + RADIUS);
                for (int j = from; j <= to; j++) {
                    int c = in[start + j * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                int n = to - from + 1;
                out[start + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
