/*
 * Supplies ActivityCompanyAgendaDetailV1 with a SalePresenter rather than the DSRPresenter most
 * activities in this package receive. The provider's instance is passed to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCompanyAgendaDetailV1_MembersInjector
    implements MembersInjector<ActivityCompanyAgendaDetailV1> {
  /**
   * Typed to SalePresenter. The activity must therefore accept that presenter type through the
   * base injection routine.
   */
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCompanyAgendaDetailV1_MembersInjector(
      Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCompanyAgendaDetailV1> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCompanyAgendaDetailV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCompanyAgendaDetailV1 instance) {
    // Performs one provider lookup per call. Calling injectMembers again on the same activity
    // injects a second presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
