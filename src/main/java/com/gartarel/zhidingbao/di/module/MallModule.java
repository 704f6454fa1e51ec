/*
 * Wires the Mall contract's dependencies: its Model resolves to MallModel, and RxPermissions is
 * built once per activity scope from the view.
 */
package com.gartarel.zhidingbao.di.module;

import android.support.v4.app.FragmentActivity;

import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.MallModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MallModule {
    @Binds
    abstract MallContract.Model bindUserModel(MallModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(MallContract.View view)
    {
        // The view's activity must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
