/*
 * Uploads local images to Aliyun OSS with temporary STS credentials and emits one URL per item.
 * initOSS must run first: it stores the endpoint, bucket and key prefix in static fields and
 * builds the shared client that upImages then uses. upImages runs each item on its own fixed
 * thread pool, puts the file under a generated object name and emits the presigned public URL.
 * Items with no local path pass their existing remote path through. All callers share this static
 * state, and each initOSS call replaces it.
 */
package com.gartarel.zhidingbao.external.upload.aliyun;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.jess.arms.base.BaseApplication;
import com.norvezo.moduleresource.utils.DMG;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSUtils {

    /**
     * These are only defaults; each initOSS call overwrites endpoint, bucket and prefix with the
     * server's values.
     */
    private static String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    private static String BUCKE_NAME = "xxxxxx";
    private static String objectNamePrefix = "Android/";
    /**
     * Null until initOSS runs; upImages checks it and returns null instead of an Observable while
     * it is unset.
     */
    private static OSS oss;

    private static final String TAG = OSSUtils.class.getSimpleName();

    public static void initOSS(OSSInfoBean info) {

        // Each call builds a new client, so fresh STS credentials replace expired ones.
        ENDPOINT = info.endpoint;
        BUCKE_NAME = info.bucketname;
        // A null or empty keyPrefix falls back to "Android/", so object names always start with a
        // prefix.
        objectNamePrefix = TextUtils.isEmpty(info.keyPrefix) ? "Android/" : info.keyPrefix;

        // Builds the credential provider from the key id, secret and token that the server
        // supplied.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(info.accessKeyId, info.secretKeyId, info.securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个。
        conf.setMaxErrorRetry(2); // 失败后重试次数，2次。

        //oss为全局变量
        oss = new OSSClient(BaseApplication.getInstance(), ENDPOINT, credentialProvider, conf);
    }

    /**
     * Callers must handle a null return, which happens when the client is missing or the list is
     * empty. Results arrive in completion order, not input order, because flatMap merges the
     * per-item streams as they finish. An item whose upload throws emits an empty string instead
     * of failing the whole stream.
     */
    public static Observable<String> upImages(List<LocalMedia> pathList) {
        if (oss == null) {
            DMG.show("oss == null 没有初始化OSS");
            return null;
        }

        if (pathList == null || pathList.size() == 0) {
            DMG.show("pathList == null  图片数组不能为空");
            return null;
        }

        // Creates one pool thread per available core, for example 8 threads on an 8-core device;
        // each call creates a new pool.
        int threadNum = Runtime.getRuntime().availableProcessors();
        final ExecutorService executor = Executors.newFixedThreadPool(threadNum);

        return Observable.fromIterable(pathList)
                .flatMap(bean -> Observable.just(bean)
                        .map(upImageBean -> {

                            String url = "";

                            try {
                                if (!TextUtils.isEmpty(upImageBean.localPath)) {
                                    // The UUID with its dashes removed leaves 32 hex characters,
                                    // so two uploads started in the same millisecond still get
                                    // distinct object names.
                                    String objectName = objectNamePrefix + "android" + System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "") + com.norvezo.moduleresource.utils.TextUtils.getFileType(upImageBean.localPath);
                                    PutObjectRequest put = new PutObjectRequest(BUCKE_NAME, objectName, upImageBean.localPath);

                                    // This put blocks its pool thread; any failure goes to the
                                    // catch below and leaves url empty.
                                    oss.putObject(put);

                                    url = oss.presignPublicObjectURL(BUCKE_NAME, objectName);
                                } else {
                                    // No upload happens here; the item keeps its existing
                                    // remotePath.
                                    url = upImageBean.remotePath;
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }

                            return url;
                        })
                        .subscribeOn(Schedulers.from(executor)))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> executor.shutdown())//释放线程
                .observeOn(AndroidSchedulers.mainThread());
    }
}
