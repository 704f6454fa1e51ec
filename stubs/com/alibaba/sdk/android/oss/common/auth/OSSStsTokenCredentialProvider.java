// Stand-in for the Aliyun OSS Android SDK's STS token provider: the client sends the security token; the stand-in server asks for no signature.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() { return securityToken; }
}
