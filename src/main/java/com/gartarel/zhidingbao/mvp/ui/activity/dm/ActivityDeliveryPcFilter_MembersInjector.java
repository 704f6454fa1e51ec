package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ActivityDeliveryPcFilter its DMPresenter. A provider is saved by create or the
 * constructor. Each injectMembers call fetches one presenter and passes it to
 * ActivityBase_MembersInjector.injectMPresenter for the given activity.
 */
public final class ActivityDeliveryPcFilter_MembersInjector implements MembersInjector<ActivityDeliveryPcFilter> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDeliveryPcFilter_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDeliveryPcFilter> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDeliveryPcFilter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDeliveryPcFilter instance) {
    // The provider is asked on every injection, so whether filter screens share a presenter
    // depends on its scope, not on this class.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
