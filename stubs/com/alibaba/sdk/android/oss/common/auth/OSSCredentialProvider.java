// Stand-in for the Aliyun OSS Android SDK's credential provider type.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
