/*
 * Supplies an ActivityDSROrderPay with a DSRPresenter through Dagger: the held provider is read
 * once per injectMembers call, and the shared base-activity injector places the result on the
 * activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDSROrderPay_MembersInjector implements MembersInjector<ActivityDSROrderPay> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDSROrderPay_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDSROrderPay> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDSROrderPay_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDSROrderPay instance) {
    // Delegating to the base injector keeps the presenter assignment identical for every activity
    // in this group.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
