// A stand-in for the Qiniu SDK's upload response, for running here.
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
}
