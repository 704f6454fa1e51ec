/*
 * Injects a DSRPresenter into an ActivityCustomerCostConfirm by taking one from the provider and
 * passing it to the base activity injector's injectMPresenter. The constructor and the static
 * create give identical injectors.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerCostConfirm_MembersInjector implements MembersInjector<ActivityCustomerCostConfirm> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerCostConfirm_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerCostConfirm> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerCostConfirm_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerCostConfirm instance) {
        // Each injection calls get() again, so sharing of presenter instances is left to the
        // provider.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
