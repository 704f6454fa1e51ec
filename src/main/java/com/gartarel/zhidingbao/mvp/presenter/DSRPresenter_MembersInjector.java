/*
 * Fills the two injectable fields of a DSRPresenter that has already been built: an RxErrorHandler
 * and an RxPermissions. injectMembers reads one value from each provider it holds and passes it to
 * the matching static setter. DSRPresenter_Factory calls those same setters directly right after
 * construction.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DSRPresenter_MembersInjector implements MembersInjector<DSRPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public DSRPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<DSRPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new DSRPresenter_MembersInjector(mErrorHandlerProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(DSRPresenter instance) {
    // The error handler is set before the permissions helper, and each provider is asked exactly
    // once per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * This is a plain field write with no null check, so passing null overwrites whatever the field
   * held.
   */
  public static void injectMErrorHandler(DSRPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectRxPermissions(DSRPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
