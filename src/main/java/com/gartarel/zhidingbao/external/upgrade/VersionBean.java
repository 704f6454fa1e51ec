/*
 * Holds the server's version response, parsed by Gson. UpdateManger compares versionName with the
 * installed version, reads forceUpdate ("Y"/"N"), and downloads from the JSON key "apkUrl".
 */
package com.gartarel.zhidingbao.external.upgrade;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;

public class VersionBean extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public String versionName = "1.0.0";
    public String forceUpdate;//Y强制更新  N不强制更新
    @SerializedName("apkUrl")
    public String downloadUrl;
    public String appname;
    public String description;
    public String apkname;
    public Long privacy_upgrade_date;
}
