// Stand-in for MVPArms (fork): the list of live activities, kept by the application's activity callbacks.
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();

    public static AppManager getAppManager() {
        return sAppManager;
    }

    synchronized void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every live activity except those of the given classes (none given: all of them).
     */
    public synchronized void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> keep = Arrays.asList(excludeActivityClasses);
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!keep.contains(activity.getClass())) activity.finish();
        }
    }

    public synchronized boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass() == activityClass) return true;
        }
        return false;
    }
}
