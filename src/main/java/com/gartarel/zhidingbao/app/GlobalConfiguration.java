package com.gartarel.zhidingbao.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.BuildConfig;
import com.gartarel.zhidingbao.R;
import com.hjq.toast.ToastUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.norvezo.moduleresource.eventbus.events.EventAppBecomeActive;
import com.norvezo.moduleresource.utils.PreferenceHelper;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The app's ConfigModule, named in the manifest: the server's base URL and the start-up work.
 * The base URL is the setting "zdb.base_url" (a system property) or else R.string.base_url.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        String baseUrl = System.getProperty("zdb.base_url", context.getString(R.string.base_url));
        AppConfig.setServer(baseUrl);
        builder.baseurl(baseUrl)
                .responseErrorListener((ctx, t) -> Timber.w(t));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(Context base) {
            }

            @Override
            public void onCreate(Application application) {
                if (BuildConfig.DEBUG) {
                    Timber.plant(new Timber.DebugTree());
                    ARouter.openLog();
                }
                registerRoutes();
                ARouter.init(application);
                PreferenceHelper.init(application);
                ToastUtils.init(application);
                application.registerActivityLifecycleCallbacks(new Foreground());
            }

            @Override
            public void onTerminate(Application application) {
            }
        });
    }

    /** Posts EventAppBecomeActive whenever the app comes to the foreground: its first activity starts after all had stopped. */
    private static final class Foreground implements Application.ActivityLifecycleCallbacks {
        private int started;
        private boolean changingConfigurations;

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && !changingConfigurations) EventBus.getDefault().post(new EventAppBecomeActive());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            changingConfigurations = activity.isChangingConfigurations();
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * What ARouter's register plugin does at build time: the generated route classes are named to
     * ARouter before init, since no dex is scanned here.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : new String[]{"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
                    "ARouter$$Root$$app", "ARouter$$Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + name);
            }
        } catch (ReflectiveOperationException e) {
            Timber.e(e);
        }
    }
}
