/*
 * Supplies an ActivityBussinessRank3 with its UserPresenter. The held provider is asked for a
 * presenter on each injectMembers call, and that presenter is handed with the instance to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessRank3_MembersInjector implements MembersInjector<ActivityBussinessRank3> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessRank3_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessRank3> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessRank3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessRank3 instance) {
    // Calls get() on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
