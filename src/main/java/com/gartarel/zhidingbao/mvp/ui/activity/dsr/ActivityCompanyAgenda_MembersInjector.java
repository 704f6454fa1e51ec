/*
 * Supplies ActivityCompanyAgenda with a DSRPresenter. The agenda detail activities receive a
 * SalePresenter instead. The provider yields the instance and
 * ActivityBase_MembersInjector.injectMPresenter assigns it.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCompanyAgenda_MembersInjector
    implements MembersInjector<ActivityCompanyAgenda> {
  /**
   * Provides a presenter per call instead of caching one, so each injection asks the binding anew.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCompanyAgenda_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCompanyAgenda> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCompanyAgenda_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCompanyAgenda instance) {
    // Call this before the activity relies on its presenter. Nothing shown here assigns it
    // earlier.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
