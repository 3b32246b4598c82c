// A stand-in for the Qiniu SDK's upload settings, for running here.
package com.qiniu.common;

public final class QiniuConfig {

    /** seconds an upload may take */
    public static final int RESPONSE_TIMEOUT = 30;

    private QiniuConfig() {
    }
}
