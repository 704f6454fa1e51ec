/*
 * Gives ActivitySalesSearch a DSRPresenter through BaseActivity_MembersInjector from
 * com.jess.arms.base, rather than the app's ActivityBase_MembersInjector that most sibling
 * injectors in this package use.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySalesSearch_MembersInjector implements MembersInjector<ActivitySalesSearch> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivitySalesSearch_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySalesSearch> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivitySalesSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySalesSearch instance) {
    // One presenter is fetched per call and handed over together with the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
