/*
 * Injects the DSRPresenter into a FragmentEditCostItem. The Provider stored by the constructor, or
 * by create, is asked for a presenter each time injectMembers runs, and the presenter goes to
 * FragmentBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEditCostItem_MembersInjector implements MembersInjector<FragmentEditCostItem> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentEditCostItem_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentEditCostItem> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentEditCostItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentEditCostItem instance) {
    // No presenter exists until this runs, so the fragment's presenter is unset before injection.
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
