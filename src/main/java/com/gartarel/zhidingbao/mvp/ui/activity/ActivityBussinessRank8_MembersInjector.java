/*
 * Supplies an ActivityBussinessRank8 with a UserPresenter. The provider given to create is kept,
 * and each injectMembers call asks it for one presenter and hands that to
 * BaseActivity_MembersInjector.injectMPresenter with the instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessRank8_MembersInjector implements MembersInjector<ActivityBussinessRank8> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessRank8_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessRank8> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessRank8_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessRank8 instance) {
    // Whether each activity gets its own presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
