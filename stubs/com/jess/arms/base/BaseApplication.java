// Stand-in for MVPArms (fork): the application that runs the manifest's ConfigModules, builds the AppComponent and installs the activity callbacks.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BaseApplication extends Application implements App {
    private static BaseApplication sInstance;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // Only applyOptions and injectAppLifecycle are called on each module, while MVPArms also
        // collects each module's activity and fragment callbacks through injectActivityLifecycle
        // and injectFragmentLifecycle.
        for (ConfigModule module : parseConfigModules()) {
            module.applyOptions(this, builder);
            module.injectAppLifecycle(this, mAppLifecycles);
        }
        GlobalConfigModule config = builder.build();
        final IRepositoryManager repositoryManager = new RepositoryManager(config.getBaseUrl());
        final RxErrorHandler rxErrorHandler = new RxErrorHandler(this, config.getResponseErrorListener());
        mAppComponent = new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }
        };
        registerActivityLifecycleCallbacks(new ActivityLifecycle(mAppComponent));
        for (AppLifecycles lifecycle : mAppLifecycles) {
            // AppLifecycles.attachBaseContext runs here, inside onCreate and after the component
            // exists, whereas MVPArms calls it from Application.attachBaseContext, before
            // onCreate.
            lifecycle.attachBaseContext(getBaseContext());
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** The manifest's meta-data entries whose value is "ConfigModule"; each name is a class to instantiate. */
    private List<ConfigModule> parseConfigModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) modules.add((ConfigModule) Class.forName(key).newInstance());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to read the ConfigModules in the manifest", e);
        }
        return modules;
    }
}
