package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.mvp.model.service.APIService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The Models' requests go to APIService; their parameters (maps or RequestParam objects) are sent
 * as a JSON body.
 */
public abstract class ApiModel extends BaseModel {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    ApiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    APIService api() {
        return mRepositoryManager.obtainRetrofitService(APIService.class);
    }

    static RequestBody json(Object params) {
        return RequestBody.create(JSON, GSON.toJson(params));
    }
}
