// Stand-in for the Aliyun OSS Android SDK's ClientException: the upload could not reach the server or read the file.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) { super(cause); }
}
