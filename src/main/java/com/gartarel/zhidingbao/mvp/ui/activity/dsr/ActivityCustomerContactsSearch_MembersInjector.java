/*
 * Injects the DSRPresenter into an ActivityCustomerContactsSearch: each injectMembers call draws a
 * presenter from the provider and gives it to the base activity injector's injectMPresenter.
 * create simply wraps the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerContactsSearch_MembersInjector implements MembersInjector<ActivityCustomerContactsSearch> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerContactsSearch_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerContactsSearch> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerContactsSearch_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerContactsSearch instance) {
        // One get() per injected instance; this class does not cache the presenter it obtains.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
