/*
 * Supplies an ActivityDsrUserOrderSearch with a MallPresenter rather than the SalePresenter used
 * by neighbouring screens. The stored Provider is queried on each injectMembers call, and the
 * base-activity injector writes the result into the activity's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDsrUserOrderSearch_MembersInjector implements MembersInjector<ActivityDsrUserOrderSearch> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityDsrUserOrderSearch_MembersInjector(
      Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDsrUserOrderSearch> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityDsrUserOrderSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDsrUserOrderSearch instance) {
    // Whether the presenter is fresh or shared depends on the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
