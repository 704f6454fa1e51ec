/*
 * Injects ActivityTargetList with a DSRPresenter: create and the constructor only store the
 * Provider, and injectMembers takes a presenter from it and gives it to
 * ActivityBase_MembersInjector.injectMPresenter along with the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTargetList_MembersInjector implements MembersInjector<ActivityTargetList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityTargetList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityTargetList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityTargetList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityTargetList instance) {
    // Whether one presenter is reused across calls depends on the Provider's binding scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
