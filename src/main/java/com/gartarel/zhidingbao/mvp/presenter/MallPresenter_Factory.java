/*
 * Produces MallPresenter instances for Dagger from four providers held in final fields. get()
 * builds the presenter from a MallContract model and view. It then sets the error handler and
 * permissions fields through the static setters of MallPresenter_MembersInjector, so construction
 * and field filling happen in one call. A fresh value is requested from each provider on every
 * get(), which leaves any sharing between presenters to the providers themselves.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallPresenter_Factory implements Factory<MallPresenter> {
  private final Provider<MallContract.Model> modelProvider;

  private final Provider<MallContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public MallPresenter_Factory(Provider<MallContract.Model> modelProvider, Provider<MallContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public MallPresenter get() {
    // The constructor runs before the fields are written, so code inside MallPresenter's
    // constructor sees neither the error handler nor the permissions helper set here.
    MallPresenter instance = new MallPresenter(modelProvider.get(), rootViewProvider.get());
    MallPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MallPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static MallPresenter_Factory create(Provider<MallContract.Model> modelProvider, Provider<MallContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new MallPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, rxPermissionsProvider);
  }

  /**
   * This method only calls the constructor; the error handler and permissions fields are not
   * written here and must be filled some other way.
   */
  public static MallPresenter newInstance(MallContract.Model model, MallContract.View rootView) {
    return new MallPresenter(model, rootView);
  }
}
