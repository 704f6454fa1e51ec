/*
 * Gives ActivityRegisterStepTwo its UserPresenter. injectMembers draws one from the stored
 * provider and passes it to BaseActivity_MembersInjector for assignment.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRegisterStepTwo_MembersInjector implements MembersInjector<ActivityRegisterStepTwo> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityRegisterStepTwo_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityRegisterStepTwo> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityRegisterStepTwo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityRegisterStepTwo instance) {
    // Each call gets the presenter from the provider anew.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
