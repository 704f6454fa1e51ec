/*
 * Gives ActivityCustomerDetail its DSRPresenter. The injector keeps only the provider;
 * injectMembers obtains a presenter from it and delegates storing it to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerDetail_MembersInjector implements MembersInjector<ActivityCustomerDetail> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerDetail_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerDetail> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerDetail instance) {
    // A fresh get happens on every injection; whether it returns a shared presenter is decided by
    // the provider's binding, not here.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
