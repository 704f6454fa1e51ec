package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ActivityDeliveryPcDetailV2 its DMPresenter. A provider is held from create or the
 * constructor. Each injectMembers call obtains one presenter and forwards it to
 * ActivityBase_MembersInjector.injectMPresenter for the given activity.
 */
public final class ActivityDeliveryPcDetailV2_MembersInjector implements MembersInjector<ActivityDeliveryPcDetailV2> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDeliveryPcDetailV2_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDeliveryPcDetailV2> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDeliveryPcDetailV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDeliveryPcDetailV2 instance) {
    // Calling get() per injection leaves presenter reuse entirely to the provider's scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
