/*
 * Injects the login activity's presenter. create stores a UserPresenter provider, and
 * injectMembers fetches a presenter from it on each call and hands it, with the activity, to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogin_MembersInjector implements MembersInjector<ActivityLogin> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityLogin_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityLogin> create(Provider<UserPresenter> mPresenterProvider) {
    return new ActivityLogin_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityLogin instance) {
    ActivityBase_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
