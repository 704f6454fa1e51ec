/*
 * Gives ActivityReceiptFilter its DSRPresenter under Dagger by keeping a provider and, for each
 * instance injected, fetching one presenter and passing it to ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReceiptFilter_MembersInjector implements MembersInjector<ActivityReceiptFilter> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReceiptFilter_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; it exists so callers can build the injector through a static
   * factory.
   */
  public static MembersInjector<ActivityReceiptFilter> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReceiptFilter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReceiptFilter instance) {
    // The provider is asked again on each call, so injecting twice may set a different presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
