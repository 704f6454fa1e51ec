/*
 * Hands the store-capture activity a UserPresenter via Dagger. The provider is stored at
 * construction. Each injectMembers call takes one presenter from it and passes it to the base
 * activity's injector for the presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityStoreCapture_MembersInjector implements MembersInjector<ActivityStoreCapture> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityStoreCapture_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityStoreCapture> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityStoreCapture_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityStoreCapture instance) {
    // This must run before the activity touches its presenter, since the field is set only here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
