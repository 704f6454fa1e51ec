/*
 * Gives ActivityDelivereCollPaymentOrderList its DMPresenter. The injector keeps a provider from
 * create or the constructor, and on each injectMembers call it takes one presenter from it. That
 * presenter goes to ActivityBase_MembersInjector.injectMPresenter for the given activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDelivereCollPaymentOrderList_MembersInjector implements MembersInjector<ActivityDelivereCollPaymentOrderList> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDelivereCollPaymentOrderList_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDelivereCollPaymentOrderList> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDelivereCollPaymentOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDelivereCollPaymentOrderList instance) {
    // A fresh get() happens on each injection, so nothing here caches the presenter between
    // activities; any sharing depends on how the provider is scoped.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
