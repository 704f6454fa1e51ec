/*
 * Describes one material slot: its name, picture cap, picture type and the LocalMedia chosen for
 * it. Gson fills maxPic and materialName from the keys max_pic and collection_name.
 * StoreMaterialItemResp returns a list of these under data_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class StoreMaterialItem {

    @SerializedName("max_pic")
    public int maxPic;// 最大照片数
    public int picType;

    @SerializedName("collection_name")
    public String materialName;
    public String collection_num;
    public List<LocalMedia> medias;

    /**
     * collection_num and medias are not set here and stay null until assigned.
     */
    public StoreMaterialItem(int maxPic, String materialName, int picType) {
        this.maxPic = maxPic;
        this.materialName = materialName;
        this.picType = picType;
    }

    public static class StoreMaterialItemResp extends BaseResponse {
        public List<StoreMaterialItem> data_list;
    }

}
