/*
 * Provides a FragmentDSRAnalysis with a DSRPresenter. Dagger obtains this injector through create
 * and calls injectMembers, which reads the provider and assigns the presenter through
 * BaseFragment_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDSRAnalysis_MembersInjector implements MembersInjector<FragmentDSRAnalysis> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDSRAnalysis_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDSRAnalysis> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDSRAnalysis_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDSRAnalysis instance) {
    // This is the same presenter type the other dsr fragments receive; whether they share one
    // instance depends on the provider's binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
