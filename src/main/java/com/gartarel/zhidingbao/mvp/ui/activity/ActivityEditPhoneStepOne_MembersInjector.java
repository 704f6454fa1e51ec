/*
 * Injects a UserPresenter into an ActivityEditPhoneStepOne through the app's own ActivityBase
 * injector rather than the library's BaseActivity one. The Provider is stored at construction and
 * asked for one instance on each injectMembers call.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityEditPhoneStepOne_MembersInjector implements MembersInjector<ActivityEditPhoneStepOne> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityEditPhoneStepOne_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityEditPhoneStepOne> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityEditPhoneStepOne_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityEditPhoneStepOne instance) {
    // Whether the presenter is new or reused depends on how the provider is bound.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
