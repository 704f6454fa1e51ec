/*
 * Hands an ActivityCustomerSaleList its DSRPresenter through Dagger: the presenter provider is
 * kept from construction, and each injectMembers call takes one presenter from it and passes it to
 * the shared base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerSaleList_MembersInjector implements MembersInjector<ActivityCustomerSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerSaleList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerSaleList instance) {
    // get() runs at injection time, so whether activities share a presenter depends only on how
    // the provider is scoped.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
