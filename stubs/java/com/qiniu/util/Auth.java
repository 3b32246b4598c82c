// A stand-in for the Qiniu Java SDK's com.qiniu.util.Auth (access/secret key pair), for running here.
package com.qiniu.util;

public final class Auth {

    public final String accessKey;
    private final String secretKey;

    private Auth(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public static Auth create(String accessKey, String secretKey) {
        return new Auth(accessKey, secretKey);
    }
}
