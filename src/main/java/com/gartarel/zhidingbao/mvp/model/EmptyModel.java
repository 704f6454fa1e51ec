/*
 * Injectable model that fulfils EmptyContract.Model with no requests of its own; it only hands the
 * repository manager up to BaseModel.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.mvp.contract.EmptyContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class EmptyModel extends BaseModel implements EmptyContract.Model {
    @Inject
    public EmptyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
