/*
 * Wires the DM contract's dependencies: its Model resolves to DMModel, and RxPermissions is built
 * once per activity scope from the view.
 */
package com.gartarel.zhidingbao.di.module;

import android.support.v4.app.FragmentActivity;

import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.gartarel.zhidingbao.mvp.model.DMModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DMModule {
    @Binds
    abstract DMContract.Model bindDMModel(DMModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(DMContract.View view)
    {
        // The view's activity must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
