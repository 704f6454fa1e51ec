/*
 * Provides an ActivityCustomerCostDetail with its DSRPresenter: injectMembers takes one from the
 * stored provider and passes it to the base activity injector's injectMPresenter. create is a
 * static factory equivalent to the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerCostDetail_MembersInjector implements MembersInjector<ActivityCustomerCostDetail> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerCostDetail_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerCostDetail> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerCostDetail_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerCostDetail instance) {
        // get() runs once per injectMembers call, so whether instances repeat depends on the
        // provider's scope.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
