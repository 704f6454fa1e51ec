/*
 * Dagger members injector for ActivityOrderTranceSche. It hands one MallPresenter from its
 * provider to BaseActivity_MembersInjector, which stores it in the presenter field of
 * BaseActivity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderTranceSche_MembersInjector
    implements MembersInjector<ActivityOrderTranceSche> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderTranceSche_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderTranceSche> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderTranceSche_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderTranceSche instance) {
    // provider.get() is called on each injection, so the provider's own binding decides whether
    // the same presenter is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
