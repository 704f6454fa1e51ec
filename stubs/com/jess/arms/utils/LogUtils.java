// Stand-in for MVPArms (fork): logging.
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void warnInfo(String tag, String msg) {
        Log.w(tag, msg);
    }
}
