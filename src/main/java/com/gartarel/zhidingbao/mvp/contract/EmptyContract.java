/*
 * Contract whose View and Model add nothing beyond IView and IModel.
 */
package com.gartarel.zhidingbao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
