/*
 * Injects a UserPresenter into ActivityResetPasswordTwo. The provider is stored at construction or
 * through create, then queried once in every injectMembers call, and the result is assigned via
 * the base activity's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityResetPasswordTwo_MembersInjector implements MembersInjector<ActivityResetPasswordTwo> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityResetPasswordTwo_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityResetPasswordTwo> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityResetPasswordTwo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityResetPasswordTwo instance) {
    // Whether repeated injections share a presenter depends on the provider's scope, not on this
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
