/*
 * Decides from a URL's extension whether it points to a video, and loads one frame of a video into
 * an ImageView with Glide.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

public class VideoUtils {

    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".avi", ".mov", ".mkv", ".flv", ".wmv", ".m3u8"};

    /**
     * True when the url's path ends with a video file extension.
     */
    public static boolean isVideoUrl(String url) {
        if (url == null) {
            return false;
        }
        // The URL is lowercased and cut at the first '?' before the suffix test. For example,
        // "clip.MP4?t=3" becomes "clip.mp4" and matches ".mp4".
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        for (String suffix : VIDEO_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the video frame at frameTimeMicros in imageView.
     */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        // The time is in microseconds, so 2000000 picks the frame at 2 s; centerCrop fills the
        // view and trims the overflow.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.frameOf(frameTimeMicros).centerCrop())
                .into(imageView);
    }
}
