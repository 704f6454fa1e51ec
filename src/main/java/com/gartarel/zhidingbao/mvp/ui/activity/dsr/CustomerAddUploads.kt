package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtilsKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityCustomerAdd.uploadPicsAndSubmit(bean: OSSInfoBean) {
    // OSS is initialised on the IO dispatcher before any upload starts.
    withContext(Dispatchers.IO) {
        OSSUtilsKT.initOSS(bean)
    }
    val data = materialAdapter?.getData()!!
    data.forEach { data ->
        data.medias?.forEach { path ->
            if (path.remotePath.isNullOrEmpty()) {
                path.remotePath = OSSUtilsKT.uploadImage(path)
            }
        }
    }
    isUploadPic = true
    submitData()
}
