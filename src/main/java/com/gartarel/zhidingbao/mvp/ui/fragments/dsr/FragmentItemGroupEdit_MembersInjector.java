/*
 * Injects a FragmentItemGroupEdit with a DSRPresenter: create wraps the Provider in a new
 * injector, and injectMembers passes one presenter from it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentItemGroupEdit_MembersInjector implements
    MembersInjector<FragmentItemGroupEdit> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentItemGroupEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentItemGroupEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentItemGroupEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentItemGroupEdit instance) {
    // The instance must already exist, since this sets a field on it and does not construct the
    // fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
