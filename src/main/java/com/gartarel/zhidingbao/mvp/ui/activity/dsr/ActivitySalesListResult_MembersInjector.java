/*
 * Supplies an ActivitySalesListResult with a DSRPresenter by deferring to a Provider: create wraps
 * the Provider in a new injector, and each injectMembers call takes one presenter and gives it to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySalesListResult_MembersInjector implements MembersInjector<ActivitySalesListResult> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivitySalesListResult_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySalesListResult> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivitySalesListResult_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySalesListResult instance) {
    // If the Provider's get() throws, the exception leaves injectMembers before injectMPresenter
    // is reached.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
