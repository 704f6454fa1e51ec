/*
 * Injects a DSRPresenter into an ActivityReturnDetail: the Provider given at construction is kept,
 * and injectMembers pulls one presenter from it and passes it with the activity to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnDetail_MembersInjector implements MembersInjector<ActivityReturnDetail> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReturnDetail_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReturnDetail> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReturnDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnDetail instance) {
    // A fresh get() runs on every injection, so whether activities share one presenter is decided
    // by the Provider's scope, not by this class.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
