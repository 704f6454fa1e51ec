/*
 * Supplies an ActivityUserAttentionGoodSearch with its MallPresenter. create wraps a Provider, and
 * injectMembers asks that Provider for a presenter and stores it through the base activity's
 * injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserAttentionGoodSearch_MembersInjector
    implements MembersInjector<ActivityUserAttentionGoodSearch> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityUserAttentionGoodSearch_MembersInjector(
      Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserAttentionGoodSearch> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityUserAttentionGoodSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserAttentionGoodSearch instance) {
    // get runs on every call, so injecting the same activity twice may hand it a different
    // presenter, depending on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
