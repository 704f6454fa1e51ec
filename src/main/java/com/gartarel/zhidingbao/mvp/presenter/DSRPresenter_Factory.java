/*
 * Builds DSRPresenter instances for Dagger from four providers that the factory keeps for its
 * whole life. get() takes a model and a view from their providers and passes them to the
 * constructor. It then takes an error handler and a permissions helper and writes them into the
 * new presenter's fields, using the static setters of DSRPresenter_MembersInjector. Each get()
 * call asks every provider again, so whether values are shared between presenters depends only on
 * those providers.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.mvp.contract.DSRContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DSRPresenter_Factory implements Factory<DSRPresenter> {
  private final Provider<DSRContract.Model> modelProvider;

  private final Provider<DSRContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public DSRPresenter_Factory(Provider<DSRContract.Model> modelProvider, Provider<DSRContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public DSRPresenter get() {
    // The constructor arguments come first, and the two fields are written only after the object
    // exists, so the constructor body cannot rely on them.
    DSRPresenter instance = new DSRPresenter(modelProvider.get(), rootViewProvider.get());
    DSRPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DSRPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static DSRPresenter_Factory create(Provider<DSRContract.Model> modelProvider, Provider<DSRContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new DSRPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, rxPermissionsProvider);
  }

  /**
   * This method does not write the error handler or permissions fields, so whatever uses it has to
   * fill them separately.
   */
  public static DSRPresenter newInstance(DSRContract.Model model, DSRContract.View rootView) {
    return new DSRPresenter(model, rootView);
  }
}
