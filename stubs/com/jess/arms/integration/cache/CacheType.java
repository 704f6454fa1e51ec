// Stand-in for MVPArms (fork): cache sizes by the device's memory class.
package com.jess.arms.integration.cache;

import android.app.ActivityManager;
import android.content.Context;

public enum CacheType {
    ACTIVITY_CACHE;

    public int calculateCacheSize(Context context) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int size = am == null ? 80 : (int) (am.getMemoryClass() * 0.0008 * 1024);
        return Math.max(1, Math.min(size, 80));
    }
}
