/*
 * Supplies an ActivityBussinessRank6 with a UserPresenter. create wraps the provider in an
 * injector, and each injectMembers call fetches one presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessRank6_MembersInjector implements MembersInjector<ActivityBussinessRank6> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessRank6_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessRank6> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessRank6_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessRank6 instance) {
    // A fresh get() per call means the provider's scope decides whether presenters are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
