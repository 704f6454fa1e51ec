// Stand-in for MVPArms (fork): the presenter of an MVP triple.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
