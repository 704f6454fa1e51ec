/*
 * Supplies ActivityXDDetail with its DSRPresenter: the held Provider is asked for a presenter
 * inside injectMembers, and that presenter is passed with the activity to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityXDDetail_MembersInjector implements MembersInjector<ActivityXDDetail> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityXDDetail_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityXDDetail> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityXDDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityXDDetail instance) {
    // A new get() happens per call; this class keeps no presenter itself.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
