/*
 * Injects a MallPresenter into ActivityPromotionSuitDetail. The static create and the constructor
 * both just store the provider; the only real work is the single injectMPresenter call, which sets
 * the presenter on the base activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPromotionSuitDetail_MembersInjector implements MembersInjector<ActivityPromotionSuitDetail> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityPromotionSuitDetail_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityPromotionSuitDetail> create(Provider<MallPresenter> mPresenterProvider) {
    return new ActivityPromotionSuitDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityPromotionSuitDetail instance) {
    // A presenter is requested from the provider each time this runs, so injecting one instance
    // twice asks for two.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
