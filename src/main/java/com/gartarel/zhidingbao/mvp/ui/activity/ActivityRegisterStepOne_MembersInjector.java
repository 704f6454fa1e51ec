/*
 * Injects a UserPresenter into ActivityRegisterStepOne. create and the constructor only store the
 * provider; injectMembers gets a presenter from it and hands it to the base injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRegisterStepOne_MembersInjector implements MembersInjector<ActivityRegisterStepOne> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityRegisterStepOne_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityRegisterStepOne> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityRegisterStepOne_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityRegisterStepOne instance) {
    // One provider lookup per injection, with no caching here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
