/*
 * Injects the version-one order-detail activity. create stores a MallPresenter provider, and
 * injectMembers fetches a presenter on each call and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter from com.jess.arms.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderDetailV1_MembersInjector implements MembersInjector<ActivityOrderDetailV1> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderDetailV1_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderDetailV1> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderDetailV1_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityOrderDetailV1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
