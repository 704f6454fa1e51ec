/*
 * Supplies a DSRPresenter to ActivityCustomerOrderList. The provider is captured when the injector
 * is built; each injectMembers call fetches a presenter and forwards it to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerOrderList_MembersInjector implements MembersInjector<ActivityCustomerOrderList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerOrderList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerOrderList> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerOrderList instance) {
    // Because get runs each time, two injected activities share a presenter only if the provider's
    // binding returns the same one.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
