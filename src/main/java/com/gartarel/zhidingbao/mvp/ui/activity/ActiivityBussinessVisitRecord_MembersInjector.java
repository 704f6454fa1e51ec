/*
 * Supplies a UserPresenter to an ActiivityBussinessVisitRecord instance through Dagger's
 * MembersInjector contract. The provider is stored when the injector is built, and each
 * injectMembers call takes one presenter from it and passes the instance and the presenter to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiivityBussinessVisitRecord_MembersInjector implements MembersInjector<ActiivityBussinessVisitRecord> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActiivityBussinessVisitRecord_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActiivityBussinessVisitRecord> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActiivityBussinessVisitRecord_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActiivityBussinessVisitRecord instance) {
    // The provider is asked again on every call, so the presenter each activity receives is
    // whatever the binding yields at that moment.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
