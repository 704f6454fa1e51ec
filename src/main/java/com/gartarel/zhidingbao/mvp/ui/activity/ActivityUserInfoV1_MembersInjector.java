/*
 * Injects a UserPresenter into an ActivityUserInfoV1. Unlike the MallPresenter injectors, it sets
 * the field through ActivityBase_MembersInjector rather than BaseActivity_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserInfoV1_MembersInjector implements MembersInjector<ActivityUserInfoV1> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityUserInfoV1_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserInfoV1> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityUserInfoV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserInfoV1 instance) {
    // Pulls one presenter from the provider per injection and stores it in the activity.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
