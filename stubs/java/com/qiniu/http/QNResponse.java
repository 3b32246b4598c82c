/*
 * Stand-in for the app's Qiniu upload module (com.qiniu.http.QNResponse), for running here (see
 * QiniuConfig): the storage server's answer.
 */
package com.qiniu.http;

public class QNResponse {
    public final int statusCode;
    private final String body;

    public QNResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    public String bodyString() {
        return body;
    }

    @Override
    public String toString() {
        return "QNResponse{statusCode=" + statusCode + ", body=" + body + "}";
    }
}
