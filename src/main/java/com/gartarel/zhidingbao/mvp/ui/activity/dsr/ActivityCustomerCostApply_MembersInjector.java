/*
 * Provides an ActivityCustomerCostApply with a DSRPresenter: injectMembers fetches one from the
 * stored provider and passes it to the base activity injector's injectMPresenter. create wraps the
 * constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerCostApply_MembersInjector implements MembersInjector<ActivityCustomerCostApply> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerCostApply_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerCostApply> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerCostApply_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerCostApply instance) {
        // The provider is called on every injection, so this class keeps no presenter of its own
        // between calls.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
