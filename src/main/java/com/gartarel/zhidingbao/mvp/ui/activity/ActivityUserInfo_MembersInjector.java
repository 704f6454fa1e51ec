/*
 * Gives an ActivityUserInfo its UserPresenter. It fetches the presenter from the held Provider
 * each time injectMembers runs and stores it through BaseActivity_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserInfo_MembersInjector implements MembersInjector<ActivityUserInfo> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityUserInfo_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserInfo> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityUserInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserInfo instance) {
    // Nothing is cached here; repeated injection gets whatever the provider yields on that call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
