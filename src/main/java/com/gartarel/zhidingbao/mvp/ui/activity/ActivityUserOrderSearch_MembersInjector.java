/*
 * Injects the MallPresenter into an ActivityUserOrderSearch. The Provider is stored at
 * construction or through create. Each injectMembers call fetches one presenter and hands it to
 * BaseActivity_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserOrderSearch_MembersInjector
    implements MembersInjector<ActivityUserOrderSearch> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityUserOrderSearch_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserOrderSearch> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityUserOrderSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserOrderSearch instance) {
    // The activity's presenter field is unset until this runs, so it must happen before the
    // presenter is used.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
