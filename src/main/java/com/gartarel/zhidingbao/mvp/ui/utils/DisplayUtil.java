package com.gartarel.zhidingbao.mvp.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Applies the app's own font scale (the font-size setting) on top of the system one.
 */
public class DisplayUtil {

    /**
     * Returns res with its configuration's fontScale set to fontScale.
     */
    public static Resources getResources(Context context, Resources res, float fontScale) {
        Configuration config = res.getConfiguration();
        if (config.fontScale != fontScale) {
            config.fontScale = fontScale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * A context whose configuration carries fontScale, for Activity.attachBaseContext.
     */
    public static Context attachBaseContext(Context context, float fontScale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = fontScale;
        return context.createConfigurationContext(config);
    }

    /**
     * Rebuilds the activity so that its views take the new scale.
     */
    public static void recreate(Activity activity) {
        activity.recreate();
    }
}
