/*
 * Dagger members injector for ActivityOrderSearchList. It passes one MallPresenter from its
 * provider to BaseActivity_MembersInjector, which sets the presenter field of the BaseActivity
 * base class.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderSearchList_MembersInjector
    implements MembersInjector<ActivityOrderSearchList> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderSearchList_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderSearchList> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderSearchList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderSearchList instance) {
    // Unlike ActivityOrderPay's injector, this one writes through BaseActivity_MembersInjector,
    // matching the base class that declares the field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
