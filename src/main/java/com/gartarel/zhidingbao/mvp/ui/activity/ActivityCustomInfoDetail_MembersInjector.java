/*
 * Supplies an ActivityCustomInfoDetail with a SalePresenter. The provider passed to create is
 * stored, and each injectMembers call gets one presenter from it and hands it with the instance to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomInfoDetail_MembersInjector implements MembersInjector<ActivityCustomInfoDetail> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCustomInfoDetail_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomInfoDetail> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCustomInfoDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomInfoDetail instance) {
    // get() runs each time, so whether presenters are shared follows the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
