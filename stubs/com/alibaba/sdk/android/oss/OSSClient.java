// Stand-in for the Aliyun OSS Android SDK's OSSClient: PUTs the file's bytes to <endpoint>/<bucket>/<objectKey>, where the stand-in server keeps and serves it.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Semaphore;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final Semaphore slots;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String e = endpoint.trim();
        while (e.endsWith("/")) e = e.substring(0, e.length() - 1);
        this.endpoint = e.contains("://") ? e : "http://" + e;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.slots = new Semaphore(Math.max(1, this.conf.getMaxConcurrentRequest()));
    }

    @Override
    public void putObject(PutObjectRequest request) throws ClientException, ServiceException {
        slots.acquireUninterruptibly();
        try {
            for (int attempt = 0; ; attempt++) {
                try {
                    put(request);
                    return;
                } catch (IOException e) {
                    if (attempt >= conf.getMaxErrorRetry()) throw new ClientException(e);
                }
            }
        } finally {
            slots.release();
        }
    }

    private void put(PutObjectRequest request) throws IOException, ServiceException {
        String path = request.getUploadFilePath();
        // Only the STS security token header is sent, and the access key and secret are ignored.
        // The Aliyun SDK signs each request with those keys, but this stub sends no signature.
        HttpURLConnection c = (HttpURLConnection) new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
        try {
            c.setConnectTimeout(conf.getConnectionTimeout());
            c.setReadTimeout(conf.getSocketTimeout());
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            String type = URLConnection.guessContentTypeFromName(path);
            c.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
                String token = ((OSSStsTokenCredentialProvider) credentialProvider).getSecurityToken();
                if (token != null) c.setRequestProperty("x-oss-security-token", token);
            }
            try (InputStream in = new FileInputStream(path); OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) throw new ServiceException(code, c.getResponseMessage());
        } finally {
            c.disconnect();
        }
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        // Builds a path-style URL, endpoint/bucket/key, and keeps the slashes in the key. The
        // Aliyun SDK instead puts the bucket in the host name in front of the endpoint.
        return endpoint + "/" + Uri.encode(bucketName) + "/" + Uri.encode(objectKey, "/");
    }
}
