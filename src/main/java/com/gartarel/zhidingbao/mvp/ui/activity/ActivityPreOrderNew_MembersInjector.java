/*
 * Dagger members injector for ActivityPreOrderNew. It sets the activity's MallPresenter by passing
 * the provider's instance to BaseActivity_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPreOrderNew_MembersInjector
    implements MembersInjector<ActivityPreOrderNew> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityPreOrderNew_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityPreOrderNew> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityPreOrderNew_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityPreOrderNew instance) {
    // This is the only member injected here, taken fresh from the provider on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
