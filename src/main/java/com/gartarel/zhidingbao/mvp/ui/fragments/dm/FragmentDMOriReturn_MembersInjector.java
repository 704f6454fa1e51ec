/*
 * Injects FragmentDMOriReturn with a DSRPresenter rather than a DMPresenter, handing it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMOriReturn_MembersInjector implements MembersInjector<FragmentDMOriReturn> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDMOriReturn_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDMOriReturn> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDMOriReturn_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMOriReturn instance) {
    // The presenter is fetched at injection time, not at construction, so the provider must be
    // able to supply one when injectMembers is called.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
