/*
 * Dagger members injector for ActivityPromotionDetailV1. It gives the activity a MallPresenter
 * from its provider through BaseActivity_MembersInjector, which writes the inherited field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPromotionDetailV1_MembersInjector
    implements MembersInjector<ActivityPromotionDetailV1> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityPromotionDetailV1_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityPromotionDetailV1> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityPromotionDetailV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityPromotionDetailV1 instance) {
    // The provider is queried on each call. Injecting the same activity twice replaces its
    // presenter with whatever the provider returns the second time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
