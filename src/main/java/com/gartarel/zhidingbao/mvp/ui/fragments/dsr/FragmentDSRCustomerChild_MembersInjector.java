/*
 * Gives a FragmentDSRCustomerChild its presenter. The Provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one DSRPresenter from it and passes it to the
 * com.jess.arms BaseFragment injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDSRCustomerChild_MembersInjector
    implements MembersInjector<FragmentDSRCustomerChild> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDSRCustomerChild_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDSRCustomerChild> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDSRCustomerChild_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDSRCustomerChild instance) {
    // The Provider is asked once per call, so whether injecting twice yields the same presenter
    // depends on how the DSRPresenter binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
