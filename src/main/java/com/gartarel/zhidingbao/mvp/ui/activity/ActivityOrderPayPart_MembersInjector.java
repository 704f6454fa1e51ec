/*
 * Dagger members injector that gives ActivityOrderPayPart its MallPresenter. It pulls one
 * presenter from the held provider and hands it to ActivityBase_MembersInjector, which owns the
 * presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderPayPart_MembersInjector
    implements MembersInjector<ActivityOrderPayPart> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderPayPart_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderPayPart> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderPayPart_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderPayPart instance) {
    // get() runs on every call, so each injection takes whatever instance the provider returns at
    // that moment. Whether that instance is fresh or shared depends on the provider.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
