/*
 * Initializes the OSS client on the IO dispatcher, then uploads each material media item that has
 * no remote path and saves the returned path on it. After that it marks the pictures as uploaded
 * and submits the form.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtilsKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityCustomerAdd.uploadPicsAndSubmit(bean: OSSInfoBean) {
    withContext(Dispatchers.IO) {
        OSSUtilsKT.initOSS(bean)
    }
    val data = materialAdapter?.getData()!!
    data.forEach { material ->
        material.medias?.forEach { media ->
            if (media.remotePath.isNullOrEmpty()) {
                media.remotePath = OSSUtilsKT.uploadImage(media)
            }
        }
    }
    isUploadPic = true
    submitData()
}
