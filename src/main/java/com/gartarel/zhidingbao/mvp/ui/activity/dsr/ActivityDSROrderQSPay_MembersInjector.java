/*
 * Injects a DSRPresenter into an ActivityDSROrderQSPay through Dagger: the provider passed to
 * create is stored, and injectMembers hands one presenter from it to the base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDSROrderQSPay_MembersInjector implements MembersInjector<ActivityDSROrderQSPay> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDSROrderQSPay_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDSROrderQSPay> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDSROrderQSPay_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDSROrderQSPay instance) {
    // The presenter is fetched at injection time rather than at construction, so creating the
    // injector alone obtains nothing.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
