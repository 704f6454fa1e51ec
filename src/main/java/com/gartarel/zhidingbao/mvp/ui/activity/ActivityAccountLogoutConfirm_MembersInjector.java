/*
 * Gives an ActivityAccountLogoutConfirm its UserPresenter through Dagger's MembersInjector
 * interface. create and the constructor only store the provider. injectMembers then fetches a
 * presenter and hands it, with the instance, to the base-class injector's static injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityAccountLogoutConfirm_MembersInjector implements MembersInjector<ActivityAccountLogoutConfirm> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityAccountLogoutConfirm_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityAccountLogoutConfirm> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityAccountLogoutConfirm_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityAccountLogoutConfirm instance) {
    // get() runs on each injection, so instance sharing depends on the binding behind
    // mPresenterProvider.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
