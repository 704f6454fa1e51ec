/*
 * Supplies an ActivityCustomGetCoupon with a MallPresenter. The provider from create is kept, and
 * each injectMembers call fetches one presenter and passes it with the instance to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomGetCoupon_MembersInjector implements MembersInjector<ActivityCustomGetCoupon> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityCustomGetCoupon_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomGetCoupon> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityCustomGetCoupon_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomGetCoupon instance) {
    // Presenter sharing across injections depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
