package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ActivityDeliveryPcDetail its DMPresenter. The injector stores a provider from create or
 * the constructor, and each injectMembers call takes one presenter from it. That presenter goes to
 * ActivityBase_MembersInjector.injectMPresenter for the given activity.
 */
public final class ActivityDeliveryPcDetail_MembersInjector implements MembersInjector<ActivityDeliveryPcDetail> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDeliveryPcDetail_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDeliveryPcDetail> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDeliveryPcDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDeliveryPcDetail instance) {
    // A new get() on each call means this injector never holds a presenter itself; any sharing
    // comes from the provider.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
