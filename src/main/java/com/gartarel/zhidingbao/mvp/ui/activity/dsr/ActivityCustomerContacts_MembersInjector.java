/*
 * Fills an ActivityCustomerContacts with a DSRPresenter: injectMembers asks the provider for one
 * presenter and passes it to the base activity injector's injectMPresenter. create is a static
 * equivalent of the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerContacts_MembersInjector implements MembersInjector<ActivityCustomerContacts> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public ActivityCustomerContacts_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityCustomerContacts> create(Provider<DSRPresenter> mPresenterProvider) {
        return new ActivityCustomerContacts_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ActivityCustomerContacts instance) {
        // get() is called fresh on each injection, so the presenter's lifetime follows the
        // provider's scoping.
        ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
