/*
 * Gives the reset-password activity its presenter through Dagger. The injector holds a
 * UserPresenter provider, and each injectMembers call takes one instance from it and passes it to
 * the base activity's injector, which stores it in the presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityResetPassword_MembersInjector implements MembersInjector<ActivityResetPassword> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityResetPassword_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityResetPassword> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityResetPassword_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityResetPassword instance) {
    // get() runs once per injection, so whether two activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
