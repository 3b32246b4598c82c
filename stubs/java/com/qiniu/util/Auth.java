/*
 * Stand-in for the app's Qiniu upload module (com.qiniu.util.Auth), for running here (see QiniuConfig):
 * signs storage management requests as Qiniu does ("QBox <accessKey>:<urlsafe base64 of HMAC-SHA1>").
 */
package com.qiniu.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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

    /** The Authorization header of a request to path with an empty body. */
    public String authorization(String path) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sign = mac.doFinal((path + "\n").getBytes(StandardCharsets.UTF_8));
            return "QBox " + accessKey + ":" + Base64.encodeToString(sign, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
