/*
 * Supplies the return-goods search activity with a MallPresenter via Dagger. The provider passed
 * at construction is asked for one instance per injectMembers call. The base activity's injector
 * then writes that instance into the presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnGoodSearch_MembersInjector implements MembersInjector<ActivityReturnGoodSearch> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityReturnGoodSearch_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReturnGoodSearch> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityReturnGoodSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnGoodSearch instance) {
    // The presenter must be injected before any code on the activity reads it, since this is the
    // only place the field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
