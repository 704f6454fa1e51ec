/*
 * Supplies an ActivityCustomerCostBillList with its DSRPresenter: each injectMembers call takes a
 * presenter from the provider and gives it to the base activity injector's injectMPresenter.
 * create returns the same injector as the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerCostBillList_MembersInjector implements MembersInjector<ActivityCustomerCostBillList> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerCostBillList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerCostBillList> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerCostBillList_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerCostBillList instance) {
        // No caching here; each call to get() decides, through the provider's scope, whether a new
        // presenter is used.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
