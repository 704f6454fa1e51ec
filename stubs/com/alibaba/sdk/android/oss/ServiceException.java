// Stand-in for the Aliyun OSS Android SDK's ServiceException: the server refused the upload.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message) { super(statusCode + " " + message); }
}
