/*
 * Supplies an ActivityCustomerAnalyse with its DSRPresenter: injectMembers takes a presenter from
 * the provider and passes it to the base activity injector's injectMPresenter. create is a static
 * factory that is equivalent to the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerAnalyse_MembersInjector implements MembersInjector<ActivityCustomerAnalyse> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerAnalyse_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerAnalyse> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerAnalyse_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerAnalyse instance) {
        // get() runs on every call, so whether two activities share one presenter depends on how
        // the provider is scoped.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
