/*
 * Dagger injector for ActivityReceiptCollectOrderList that holds one DSRPresenter provider and, on
 * injectMembers, pulls a presenter from it and stores it on the activity through
 * ActivityBase_MembersInjector, the same path as the other injectors in this package.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReceiptCollectOrderList_MembersInjector implements MembersInjector<ActivityReceiptCollectOrderList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReceiptCollectOrderList_MembersInjector(
      Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ActivityReceiptCollectOrderList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReceiptCollectOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReceiptCollectOrderList instance) {
    // ActivityBase_MembersInjector.injectMPresenter does the actual assignment; get() runs once
    // per call.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
