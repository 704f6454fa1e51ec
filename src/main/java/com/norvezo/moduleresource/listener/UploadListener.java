/*
 * Callback for an upload: progress as count out of total, then a success URL or a failure reason.
 */
package com.norvezo.moduleresource.listener;

public interface UploadListener {
    void onProgress(long count, long total);
    void onUploadSuccess(String url);
    void onUploadFailed(String reason);
}
