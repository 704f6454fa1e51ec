/*
 * Gives ActivityGoodDetail its MallPresenter through the com.jess.arms
 * BaseActivity_MembersInjector rather than the app's ActivityBase one. Each injectMembers call
 * takes one presenter from the stored provider. create is a static factory that only wraps the
 * constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoodDetail_MembersInjector implements MembersInjector<ActivityGoodDetail> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityGoodDetail_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityGoodDetail> create(Provider<MallPresenter> mPresenterProvider) {
    return new ActivityGoodDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoodDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
