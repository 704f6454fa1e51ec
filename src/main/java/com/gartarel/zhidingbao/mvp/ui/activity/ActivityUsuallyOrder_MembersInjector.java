/*
 * Gives ActivityUsuallyOrder its MallPresenter. The provider is kept from create or the
 * constructor, and each injectMembers call pulls one presenter from it. That presenter is passed
 * to BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUsuallyOrder_MembersInjector implements MembersInjector<ActivityUsuallyOrder> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityUsuallyOrder_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUsuallyOrder> create(Provider<MallPresenter> mPresenterProvider) {
    return new ActivityUsuallyOrder_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUsuallyOrder instance) {
    // get() runs on every injection, so each activity gets whatever the provider yields at that
    // moment, not a value cached by this injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
