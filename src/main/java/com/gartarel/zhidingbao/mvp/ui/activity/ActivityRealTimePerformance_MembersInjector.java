/*
 * Hands ActivityRealTimePerformance a SalePresenter through the shared base activity injector.
 * injectMembers fetches the presenter from the provider given to create or to the constructor,
 * then passes it on for assignment.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRealTimePerformance_MembersInjector implements MembersInjector<ActivityRealTimePerformance> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityRealTimePerformance_MembersInjector(
      Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityRealTimePerformance> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityRealTimePerformance_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityRealTimePerformance instance) {
    // No null check: whatever the provider returns is passed straight to injectMPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
