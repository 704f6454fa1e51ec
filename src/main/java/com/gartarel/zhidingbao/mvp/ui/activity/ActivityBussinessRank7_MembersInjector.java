/*
 * Supplies an ActivityBussinessRank7 with a UserPresenter. The injector keeps the provider from
 * create or the constructor, and on each injectMembers call takes one presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessRank7_MembersInjector implements MembersInjector<ActivityBussinessRank7> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessRank7_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessRank7> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessRank7_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessRank7 instance) {
    // The provider's scope decides whether repeated injections reuse one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
