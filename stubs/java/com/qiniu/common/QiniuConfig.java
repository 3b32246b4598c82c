/*
 * Stand-in for the app's Qiniu upload module (com.qiniu.common.QiniuConfig), for running here: that module
 * is not served (Maven Central's qiniu-java-sdk has another API: no QNResponse, ProgressHandler or
 * UploadManager()). How long a caller waits for one upload, in seconds.
 */
package com.qiniu.common;

public class QiniuConfig {
    public static final int RESPONSE_TIMEOUT = 60;
}
