/*
 * Gives an ActivityCustomerContactsBalance its DSRPresenter by taking one from the stored provider
 * and passing it to the base activity injector's injectMPresenter. The constructor and the static
 * create produce the same injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerContactsBalance_MembersInjector implements MembersInjector<ActivityCustomerContactsBalance> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerContactsBalance_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerContactsBalance> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerContactsBalance_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerContactsBalance instance) {
        // The provider is asked again on each injection, so any reuse of presenter instances comes
        // from the provider's scope, not from this class.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
