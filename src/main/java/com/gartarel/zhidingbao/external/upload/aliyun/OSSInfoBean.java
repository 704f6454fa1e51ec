/*
 * Holds the OSS connection settings and temporary STS credentials parsed from a server response;
 * initOSS in OSSUtils reads every field to build its client.
 */
package com.gartarel.zhidingbao.external.upload.aliyun;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

public class OSSInfoBean extends BaseResponse {

    /**
     * endpoint : http://oss-cn-hangzhou.aliyuncs.com
     * accessKeyId : 需要认证的账户ID
     * secretAccessKey : 需要认证的账户SECRET
     * securityToken : 安全令牌
     * bucketName : BUCKET名称
     * keyPrefix : 资源前缀路径
     */

    public String endpoint;
    public String accessKeyId;

    /**
     * Gson fills this from the JSON key secretAccessKey, so the Java field name can differ.
     */
    @SerializedName("secretAccessKey")
    public String secretKeyId;
    public String securityToken;

    /**
     * Gson fills this from the JSON key bucketName; only the letter case of the field name
     * differs.
     */
    @SerializedName("bucketName")
    public String bucketname;
    public String keyPrefix;
}
