/*
 * Supplies an ActivityChooseCouponByOrder with a MallPresenter. The provider given to create or
 * the constructor is stored, and each injectMembers call fetches one presenter and passes it with
 * the instance to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityChooseCouponByOrder_MembersInjector implements MembersInjector<ActivityChooseCouponByOrder> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityChooseCouponByOrder_MembersInjector(
      Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityChooseCouponByOrder> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityChooseCouponByOrder_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityChooseCouponByOrder instance) {
    // A new get() per call, so sharing of presenters follows the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
