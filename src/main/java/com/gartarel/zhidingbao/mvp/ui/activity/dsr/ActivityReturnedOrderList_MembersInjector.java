/*
 * Gives an ActivityReturnedOrderList its DSRPresenter: create and the constructor both just store
 * the Provider, and injectMembers fetches a presenter from it and routes it through
 * ActivityBase_MembersInjector.injectMPresenter, like most of the other activity injectors in this
 * package.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnedOrderList_MembersInjector implements MembersInjector<ActivityReturnedOrderList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReturnedOrderList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReturnedOrderList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReturnedOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnedOrderList instance) {
    // The Provider is queried on each call, so injecting the same activity twice may hand it a
    // different presenter, depending on the Provider's scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
