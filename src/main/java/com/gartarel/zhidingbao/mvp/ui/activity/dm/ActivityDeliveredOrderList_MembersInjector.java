package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ActivityDeliveredOrderList its DMPresenter. The injector holds a provider from create or
 * the constructor, and each injectMembers call fetches one presenter from it. The presenter is
 * passed to ActivityBase_MembersInjector.injectMPresenter for the given activity.
 */
public final class ActivityDeliveredOrderList_MembersInjector implements MembersInjector<ActivityDeliveredOrderList> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDeliveredOrderList_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDeliveredOrderList> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDeliveredOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDeliveredOrderList instance) {
    // The presenter is taken from the provider anew on each call, so this class keeps no presenter
    // of its own.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
