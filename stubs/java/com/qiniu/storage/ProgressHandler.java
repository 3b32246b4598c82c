/*
 * Stand-in for the app's Qiniu upload module (com.qiniu.storage.ProgressHandler), for running here (see
 * QiniuConfig): told how many bytes of the file have been sent.
 */
package com.qiniu.storage;

public interface ProgressHandler {
    void onProgress(int byteCount, int totalBytes);
}
