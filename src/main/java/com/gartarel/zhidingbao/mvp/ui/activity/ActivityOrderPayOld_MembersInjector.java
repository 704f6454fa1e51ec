/*
 * Injects the older order-payment activity with a MallPresenter. create wraps the provider, and
 * injectMembers takes a presenter from it on each call and passes it with the activity to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderPayOld_MembersInjector implements MembersInjector<ActivityOrderPayOld> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderPayOld_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderPayOld> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderPayOld_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityOrderPayOld instance) {
    ActivityBase_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
