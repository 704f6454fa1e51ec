/*
 * Supplies an ActivityEditPhoneStepTwo with its UserPresenter. Each injectMembers call takes one
 * presenter from the provider held since construction and passes it, with the activity, to
 * ActivityBase_MembersInjector.injectMPresenter. Whether that presenter is new on each call
 * depends on how the provider is scoped.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityEditPhoneStepTwo_MembersInjector implements MembersInjector<ActivityEditPhoneStepTwo> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityEditPhoneStepTwo_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityEditPhoneStepTwo> create(Provider<UserPresenter> mPresenterProvider) {
    return new ActivityEditPhoneStepTwo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityEditPhoneStepTwo instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
