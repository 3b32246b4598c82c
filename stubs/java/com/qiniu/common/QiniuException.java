/*
 * Stand-in for the app's Qiniu upload module (com.qiniu.common.QiniuException), for running here (see
 * QiniuConfig): a failed upload or delete, with the HTTP status of the answer (-1 when none came).
 */
package com.qiniu.common;

import com.qiniu.http.QNResponse;

import java.io.IOException;

public class QiniuException extends IOException {
    public final QNResponse response;

    public QiniuException(QNResponse response) {
        super(response.toString());
        this.response = response;
    }

    public QiniuException(Exception cause) {
        super(cause);
        this.response = null;
    }

    public int code() {
        return response == null ? -1 : response.statusCode;
    }
}
