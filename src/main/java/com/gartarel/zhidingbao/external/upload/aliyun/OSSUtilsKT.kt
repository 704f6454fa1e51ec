/*
 * Uploads local media files to an OSS bucket and returns the public URL for each one. initOSS must
 * run first, because it sets the shared client, bucket, endpoint and name prefix that both upload
 * paths read. upImages uploads a whole list with RxJava and emits one URL per item. uploadImage
 * handles a single item as a coroutine on Dispatchers.IO. In both paths, an item without a local
 * path yields its remote path, and a failed upload yields an empty string.
 */
package com.gartarel.zhidingbao.external.upload.aliyun

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.jess.arms.base.BaseApplication
import com.norvezo.moduleresource.utils.DMG
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.Executors

/**
 * All fields are mutable singleton state; each initOSS call overwrites them, and uploads use
 * whatever values are current.
 */
object OSSUtilsKT {

    private var ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com"

    private var BUCKE_NAME = "xxxxxx"

    private var objectNamePrefix = "Android/"

    private var oss: OSS? = null

    private val TAG = OSSUtils::class.java.simpleName

    /**
     * Each call replaces the endpoint, bucket, prefix and client; an empty keyPrefix falls back to
     * "Android/".
     */
    fun initOSS(ossInfoBean: OSSInfoBean) {
        ENDPOINT = ossInfoBean.endpoint
        BUCKE_NAME = ossInfoBean.bucketname
        objectNamePrefix = if (TextUtils.isEmpty(ossInfoBean.keyPrefix)) "Android/" else ossInfoBean.keyPrefix

        // The client keeps these STS temporary credentials until initOSS is called again.
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(
                ossInfoBean.accessKeyId,
                ossInfoBean.secretKeyId,
                ossInfoBean.securityToken
            )
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 15 * 1000 // socket超时，15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数，2次

        // The client is built with the application instance from BaseApplication.
        oss = OSSClient(BaseApplication.getInstance(), ENDPOINT, credentialProvider, conf)
    }

    /**
     * RxJava 图片上传方法
     * @param pathList 图片数组
     * @return 图片的服务器路径数组
     */
    fun upImages(pathList: List<LocalMedia>?): Observable<String>? {
        // Returns null instead of an Observable, so callers must null-check before subscribing.
        if (oss == null) {
            DMG.show("oss == null 没有初始化OSS")
            return null
        }
        // A null or empty list also shows a message and returns null.
        if (pathList != null && pathList.size != 0) {
            // 线程数量与CPU核数相同
            val threadNum = Runtime.getRuntime().availableProcessors()
            // A new pool is created on every call, sized to the core count (8 cores gives 8
            // threads); doFinally shuts it down when the stream terminates or is disposed.
            val executor = Executors.newFixedThreadPool(threadNum)
            // flatMap does not preserve input order, so URLs arrive in completion order rather
            // than list order.
            return Observable.fromIterable(pathList)
                .flatMap { bean ->
                    return@flatMap Observable.just(bean)
                        .map { upImageBean ->
                            var url = ""
                            try {
                                if (!TextUtils.isEmpty(upImageBean.localPath)) {
                                    // The name is prefix + "android" + millis + a dashless UUID +
                                    // the file type; the UUID keeps names distinct for uploads
                                    // started in the same millisecond.
                                    val objectName = objectNamePrefix + "android" + System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "") + com.norvezo.moduleresource.utils.TextUtils.getFileType(upImageBean.localPath)
                                    val put = PutObjectRequest(BUCKE_NAME, objectName, upImageBean.localPath)
                                    // putObject is a synchronous call that blocks a pool thread
                                    // until the upload finishes.
                                    oss!!.putObject(put)
                                    url = oss!!.presignPublicObjectURL(BUCKE_NAME, objectName)
                                } else {
                                    // Items that are already remote pass their remote path through
                                    // unchanged.
                                    url = upImageBean.remotePath
                                }
                            } catch (e: Exception) {
                                // Errors are swallowed, so the item emits "" and the other uploads
                                // continue.
                                e.printStackTrace()
                            }
                            url
                        }
                        // 在指定线程池执行
                        .subscribeOn(Schedulers.from(executor))
                }
                // 将整个上传逻辑切换到 IO 线程
                .subscribeOn(Schedulers.io())
                .doFinally {
                    // 资源清理
                    executor.shutdown()
                }
                // 将结果切回 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
        }
        DMG.show("pathList == null  图片数组不能为空")
        return null
    }

    /**
     * Single-item suspend counterpart of upImages; it returns "" when the client is not
     * initialized.
     */
    suspend fun uploadImage(media: LocalMedia): String {
        return withContext(Dispatchers.IO) {
            if (oss == null) {
                DMG.show("oss == null 没有初始化OSS")
                return@withContext ""
            }
            var url = ""
            try {
                if (!TextUtils.isEmpty(media.localPath)) {
                    // This name has no UUID, only the prefix, "android", millis and the file type.
                    val objectName = objectNamePrefix + "android" + System.currentTimeMillis() + com.norvezo.moduleresource.utils.TextUtils.getFileType(media.localPath)
                    val put = PutObjectRequest(BUCKE_NAME, objectName, media.localPath)
                    oss!!.putObject(put)
                    url = oss!!.presignPublicObjectURL(BUCKE_NAME, objectName)
                } else {
                    url = media.remotePath
                }
            } catch (e: Exception) {
                // A failed upload returns "" to the caller instead of throwing.
                e.printStackTrace()
            }
            return@withContext url
        }
    }
}
