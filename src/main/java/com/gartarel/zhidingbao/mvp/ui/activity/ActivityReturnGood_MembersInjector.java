/*
 * Gives the return-goods activity a MallPresenter through Dagger. Each injectMembers call takes
 * one instance from the held provider and sets it on the activity via the base activity's
 * injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnGood_MembersInjector implements MembersInjector<ActivityReturnGood> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityReturnGood_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReturnGood> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityReturnGood_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnGood instance) {
    // Because get() runs here on each call, injecting twice can store a different presenter unless
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
