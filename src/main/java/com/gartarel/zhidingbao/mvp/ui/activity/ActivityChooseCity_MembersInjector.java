/*
 * Supplies an ActivityChooseCity with a UserPresenter. The provider passed to create is kept, and
 * every injectMembers call takes one presenter from it and gives it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityChooseCity_MembersInjector implements MembersInjector<ActivityChooseCity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityChooseCity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityChooseCity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityChooseCity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityChooseCity instance) {
    // Repeated injections reuse a presenter only if the provider is scoped to do so.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
