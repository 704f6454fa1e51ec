/*
 * Gives an ActivityCustomTaskDetail its SalePresenter. The stored Provider is queried once per
 * injectMembers call, and the returned instance goes to the base-activity injector, which assigns
 * the activity's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomTaskDetail_MembersInjector implements MembersInjector<ActivityCustomTaskDetail> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCustomTaskDetail_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomTaskDetail> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCustomTaskDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomTaskDetail instance) {
    // Whether the presenter is new or shared across activities is decided by the provider's
    // binding, not here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
