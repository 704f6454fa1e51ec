/*
 * Gives ActivityPromotionListV1 its MallPresenter. create wraps a provider, and injectMembers
 * pulls one presenter from it and hands it to the base activity's injector, which assigns it to
 * the instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPromotionListV1_MembersInjector implements MembersInjector<ActivityPromotionListV1> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityPromotionListV1_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityPromotionListV1> create(Provider<MallPresenter> mPresenterProvider) {
    return new ActivityPromotionListV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityPromotionListV1 instance) {
    // Provider.get is called on every injection, so how the provider is scoped decides whether
    // instances share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
