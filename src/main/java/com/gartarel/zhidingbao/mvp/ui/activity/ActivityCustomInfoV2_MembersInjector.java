/*
 * Supplies an ActivityCustomInfoV2 with a SalePresenter. The injector keeps the provider, and each
 * injectMembers call takes one presenter and gives it with the instance to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomInfoV2_MembersInjector implements MembersInjector<ActivityCustomInfoV2> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCustomInfoV2_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomInfoV2> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCustomInfoV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomInfoV2 instance) {
    // The provider's scope decides whether repeated injections reuse a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
