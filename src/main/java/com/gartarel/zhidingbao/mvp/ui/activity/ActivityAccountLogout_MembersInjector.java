/*
 * Injects a UserPresenter into an ActivityAccountLogout following Dagger's MembersInjector
 * pattern. The stored provider is queried inside injectMembers, and the result is passed with the
 * instance to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityAccountLogout_MembersInjector implements MembersInjector<ActivityAccountLogout> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityAccountLogout_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityAccountLogout> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityAccountLogout_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityAccountLogout instance) {
    // A new get() call happens each time an activity is injected.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
