/*
 * A presenter with no logic of its own: Dagger builds it in activity scope from a model and a
 * view, and both go straight to BasePresenter.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.mvp.contract.EmptyContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class EmptyPresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View> {
    @Inject
    public EmptyPresenter(EmptyContract.Model model, EmptyContract.View rootView) {
        super(model, rootView);
    }
}
