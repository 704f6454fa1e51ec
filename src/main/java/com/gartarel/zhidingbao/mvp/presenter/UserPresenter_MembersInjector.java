/*
 * Puts an RxErrorHandler and an RxPermissions into a UserPresenter that has already been built.
 * injectMembers reads one value from each stored provider and passes it to the corresponding
 * static setter. UserPresenter_Factory calls those setters right after construction, so both
 * routes fill the same two fields.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public UserPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<UserPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new UserPresenter_MembersInjector(mErrorHandlerProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // The error handler is set before the permissions helper, with one provider call each.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * The field is overwritten without a null check, so a null argument leaves it null.
   */
  public static void injectMErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectRxPermissions(UserPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
