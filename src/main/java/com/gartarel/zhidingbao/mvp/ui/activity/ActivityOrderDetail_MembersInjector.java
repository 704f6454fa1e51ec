/*
 * Injects the order-detail activity with a MallPresenter. create wraps the provider, and
 * injectMembers takes a presenter from it per call and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter from com.jess.arms.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderDetail_MembersInjector implements MembersInjector<ActivityOrderDetail> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderDetail_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderDetail> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderDetail_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityOrderDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
