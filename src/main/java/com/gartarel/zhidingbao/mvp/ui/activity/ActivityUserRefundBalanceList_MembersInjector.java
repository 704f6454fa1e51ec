/*
 * Injects a UserPresenter into an ActivityUserRefundBalanceList through
 * ActivityBase_MembersInjector. The constructor and create only store the Provider, and nothing is
 * fetched until injectMembers runs.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserRefundBalanceList_MembersInjector implements MembersInjector<ActivityUserRefundBalanceList> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityUserRefundBalanceList_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserRefundBalanceList> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityUserRefundBalanceList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserRefundBalanceList instance) {
    // Each call fetches a presenter from the provider, so whether repeated injection yields the
    // same instance depends on how the provider is scoped.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
