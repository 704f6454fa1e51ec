/*
 * Injects a MallPresenter into the return-goods detail activity with Dagger. The provider is kept
 * from construction or the static create factory. injectMembers pulls one presenter and stores it
 * through the base activity's injector, so injection must run before the activity uses its
 * presenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnGoodDetail_MembersInjector implements MembersInjector<ActivityReturnGoodDetail> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityReturnGoodDetail_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReturnGoodDetail> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityReturnGoodDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnGoodDetail instance) {
    // A new get() call happens on every injection, and the provider's scope decides whether the
    // result is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
