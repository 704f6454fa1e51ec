/*
 * Injects a DSRPresenter into an ActivityDebtOrderList through Dagger: the stored provider
 * supplies one presenter per injectMembers call, and the base-activity injector performs the
 * assignment.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDebtOrderList_MembersInjector implements MembersInjector<ActivityDebtOrderList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDebtOrderList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDebtOrderList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDebtOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDebtOrderList instance) {
    // The provider is not touched until injection, so constructing this injector has no side
    // effects on the presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
