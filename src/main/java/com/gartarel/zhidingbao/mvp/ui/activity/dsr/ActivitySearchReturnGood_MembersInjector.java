/*
 * Injects a DSRPresenter into ActivitySearchReturnGood through the com.jess.arms
 * BaseActivity_MembersInjector, as ActivitySalesSearch does, instead of the app's
 * ActivityBase_MembersInjector; the Provider is stored at construction and queried on each
 * injectMembers call.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySearchReturnGood_MembersInjector implements MembersInjector<ActivitySearchReturnGood> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivitySearchReturnGood_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySearchReturnGood> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivitySearchReturnGood_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySearchReturnGood instance) {
    // The presenter is obtained here, not earlier, so a Provider failure surfaces during
    // injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
