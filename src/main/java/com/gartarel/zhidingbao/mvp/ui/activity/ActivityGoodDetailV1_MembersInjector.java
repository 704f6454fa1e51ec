/*
 * Gives ActivityGoodDetailV1 its MallPresenter. injectMembers pulls one instance from the provider
 * captured at construction and passes it to ActivityBase_MembersInjector.injectMPresenter. Unlike
 * ActivityGoodDetail, this goes through the app's ActivityBase injector rather than the
 * com.jess.arms BaseActivity one.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoodDetailV1_MembersInjector implements MembersInjector<ActivityGoodDetailV1> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityGoodDetailV1_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityGoodDetailV1> create(Provider<MallPresenter> mPresenterProvider) {
    return new ActivityGoodDetailV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoodDetailV1 instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
