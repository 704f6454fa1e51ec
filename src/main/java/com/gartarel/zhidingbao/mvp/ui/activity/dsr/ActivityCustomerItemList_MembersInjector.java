/*
 * Injects ActivityCustomerItemList's DSRPresenter. create or the constructor store the provider,
 * and injectMembers pulls a presenter from it and passes it on to
 * ActivityBase_MembersInjector.injectMPresenter with the instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerItemList_MembersInjector implements MembersInjector<ActivityCustomerItemList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerItemList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerItemList> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerItemList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerItemList instance) {
    // get is called per injection, leaving presenter sharing to the provider's scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
