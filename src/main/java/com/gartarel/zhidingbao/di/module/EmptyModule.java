/*
 * Binds the Empty contract's Model to EmptyModel and provides nothing else.
 */
package com.gartarel.zhidingbao.di.module;

import com.gartarel.zhidingbao.mvp.contract.EmptyContract;
import com.gartarel.zhidingbao.mvp.model.EmptyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EmptyModule {
    @Binds
    abstract EmptyContract.Model bindUserModel(EmptyModel model);
}
