/*
 * Injects the DSRPresenter dependency of ActivitySalesOrderList: the injector holds only the
 * Provider, so it can be built early and reused, with the presenter obtained inside injectMembers
 * and passed to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySalesOrderList_MembersInjector implements MembersInjector<ActivitySalesOrderList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivitySalesOrderList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySalesOrderList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivitySalesOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySalesOrderList instance) {
    // Each call requests its own presenter from the Provider; scoping, not this code, decides
    // reuse.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
