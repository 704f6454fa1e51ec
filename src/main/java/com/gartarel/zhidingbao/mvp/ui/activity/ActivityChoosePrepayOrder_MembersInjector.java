/*
 * Supplies an ActivityChoosePrepayOrder with a MallPresenter. The held provider is asked for one
 * presenter on each injectMembers call, and that presenter goes with the instance to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityChoosePrepayOrder_MembersInjector implements MembersInjector<ActivityChoosePrepayOrder> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityChoosePrepayOrder_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityChoosePrepayOrder> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityChoosePrepayOrder_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityChoosePrepayOrder instance) {
    // Since get() runs per call, the provider's scope decides whether presenters are shared.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
