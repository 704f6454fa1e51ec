/*
 * Supplies ActivityReceiptAgenda with a DSRPresenter for Dagger: the provider given to the
 * constructor or to create is kept, and each injectMembers call takes one presenter from it and
 * passes it to the shared base-class injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReceiptAgenda_MembersInjector implements MembersInjector<ActivityReceiptAgenda> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReceiptAgenda_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReceiptAgenda> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReceiptAgenda_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReceiptAgenda instance) {
    // A fresh get() per call; the provider's binding decides whether that yields a new or a shared
    // presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
