package com.gartarel.zhidingbao.di.module;

import android.support.v4.app.FragmentActivity;

import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.gartarel.zhidingbao.mvp.model.UserModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds the user contract's model and supplies a permission helper tied to the view's activity.
 */
@Module
public abstract class UserModule {
    @Binds
    abstract UserContract.Model bindUserModel(UserModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UserContract.View view)
    {
        // view.getActivity() must return a FragmentActivity, or this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
