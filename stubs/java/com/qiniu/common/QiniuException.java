// A stand-in for the Qiniu Java SDK's com.qiniu.common.QiniuException, for running here.
package com.qiniu.common;

import java.io.IOException;

public class QiniuException extends IOException {

    private final int code;

    public QiniuException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
