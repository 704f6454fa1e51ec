// Stand-in for MVPArms (fork): the model of an MVP triple.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
