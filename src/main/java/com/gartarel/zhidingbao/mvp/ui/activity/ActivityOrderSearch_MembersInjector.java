/*
 * Dagger members injector for ActivityOrderSearch. It supplies a MallPresenter through
 * BaseActivity_MembersInjector, which sets the field inherited from BaseActivity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderSearch_MembersInjector
    implements MembersInjector<ActivityOrderSearch> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderSearch_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderSearch> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderSearch instance) {
    // The presenter is fetched from the provider each time injectMembers runs, not once when the
    // injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
