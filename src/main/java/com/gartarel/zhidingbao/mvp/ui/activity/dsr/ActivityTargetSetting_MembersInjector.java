/*
 * Provides the DSRPresenter for ActivityTargetSetting; the Provider stored at construction is read
 * lazily, once per injectMembers call, and its result is passed to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTargetSetting_MembersInjector implements MembersInjector<ActivityTargetSetting> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityTargetSetting_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityTargetSetting> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityTargetSetting_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityTargetSetting instance) {
    // Delegating to ActivityBase_MembersInjector leaves the actual assignment to that helper.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
