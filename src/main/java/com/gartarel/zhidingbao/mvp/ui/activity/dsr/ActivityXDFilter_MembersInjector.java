/*
 * Injects the DSRPresenter of ActivityXDFilter by storing a Provider when created and, on each
 * injectMembers call, fetching a presenter and handing it to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityXDFilter_MembersInjector implements MembersInjector<ActivityXDFilter> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityXDFilter_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityXDFilter> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityXDFilter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityXDFilter instance) {
    // Any exception from the Provider propagates out of injectMembers unchanged.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
