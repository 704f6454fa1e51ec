/*
 * Dagger members injector for ActivityOrderPay. It takes a MallPresenter from its provider and
 * lets ActivityBase_MembersInjector store it in the base class's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderPay_MembersInjector
    implements MembersInjector<ActivityOrderPay> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderPay_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderPay> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderPay_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderPay instance) {
    // This is the only injection step, so the activity gets no other injected members from this
    // class.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
