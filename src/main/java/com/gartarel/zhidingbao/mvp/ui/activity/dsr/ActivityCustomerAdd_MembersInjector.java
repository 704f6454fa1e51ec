/*
 * Supplies ActivityCustomerAdd with a DSRPresenter. injectMembers fetches one from the held
 * provider and delegates the assignment to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerAdd_MembersInjector implements MembersInjector<ActivityCustomerAdd> {
  /**
   * Final and shared by every injection. Its binding alone decides which presenter instance each
   * call receives.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerAdd_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerAdd> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerAdd_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerAdd instance) {
    // One provider lookup per call. The activity gets its presenter only once this has run.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
