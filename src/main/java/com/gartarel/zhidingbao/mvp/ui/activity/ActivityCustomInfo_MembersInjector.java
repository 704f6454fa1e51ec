/*
 * Injects a SalePresenter into an ActivityCustomInfo. The Provider is stored at construction and
 * queried once per injectMembers call, and its result goes to the base-activity injector, which
 * assigns the activity's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomInfo_MembersInjector implements MembersInjector<ActivityCustomInfo> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCustomInfo_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomInfo> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCustomInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomInfo instance) {
    // Whether each call yields a fresh presenter or a shared one depends on how the provider is
    // bound, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
