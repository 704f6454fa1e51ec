/*
 * Assigns a DSRPresenter to ActivityCustomerGoodSaleList. Only the provider is kept at
 * construction; injectMembers asks it for a presenter and delegates the assignment to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerGoodSaleList_MembersInjector implements MembersInjector<ActivityCustomerGoodSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerGoodSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerGoodSaleList> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerGoodSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerGoodSaleList instance) {
    // The provider is consulted on each injection, so reuse of a presenter between activities is
    // decided by its binding.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
