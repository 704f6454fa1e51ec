/*
 * Injects ActivityGoodsSort with a DSRPresenter, taken from the stored provider and assigned
 * through the common ActivityBase routine.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoodsSort_MembersInjector implements MembersInjector<ActivityGoodsSort> {
  /**
   * Not read until injectMembers runs; construction does no lookup.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityGoodsSort_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityGoodsSort> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityGoodsSort_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoodsSort instance) {
    // Each call makes one get(), so injecting twice may put in a different presenter if the
    // provider hands out new instances.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
