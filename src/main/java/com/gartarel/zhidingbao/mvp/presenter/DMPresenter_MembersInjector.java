/*
 * Sets the rxPermissions and mErrorHandler fields of an existing DMPresenter from two providers.
 * DMPresenter_Factory calls its static inject methods directly with provided values, while
 * injectMembers pulls both values from the stored providers.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DMPresenter_MembersInjector implements MembersInjector<DMPresenter> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public DMPresenter_MembersInjector(Provider<RxPermissions> rxPermissionsProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<DMPresenter> create(Provider<RxPermissions> rxPermissionsProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new DMPresenter_MembersInjector(rxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DMPresenter instance) {
    // Each call takes a new value from each provider, in the same order as
    // DMPresenter_Factory.get.
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectRxPermissions(DMPresenter instance, RxPermissions rxPermissions) {
    // Assigns the field directly, so rxPermissions in DMPresenter must be reachable from this
    // package.
    instance.rxPermissions = rxPermissions;
  }

  public static void injectMErrorHandler(DMPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
