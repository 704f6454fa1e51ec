/*
 * Injects the main activity's presenter. create wraps a UserPresenter provider, and injectMembers
 * asks that provider for a presenter each time it runs and passes it with the activity to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMain_MembersInjector implements MembersInjector<ActivityMain> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityMain_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityMain> create(Provider<UserPresenter> mPresenterProvider) {
    return new ActivityMain_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityMain instance) {
    ActivityBase_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
