/*
 * Stand-in for the app's Qiniu upload module (com.qiniu.storage.BucketManager), for running here (see
 * QiniuConfig): deletes a stored file with Qiniu's "POST /delete/<urlsafe base64 of bucket:key>" request,
 * sent to this machine (system property qiniu.rs.url, default http://127.0.0.1/).
 */
package com.qiniu.storage;

import android.util.Base64;

import com.qiniu.common.QiniuException;
import com.qiniu.http.QNResponse;
import com.qiniu.util.Auth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BucketManager {
    private final Auth auth;

    public BucketManager(Auth auth) {
        this.auth = auth;
    }

    public QNResponse delete(String bucket, String key) throws QiniuException {
        String entry = Base64.encodeToString((bucket + ":" + key).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        String path = "/delete/" + entry;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(UploadManager.base(System.getProperty("qiniu.rs.url")) + path.substring(1)).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Authorization", auth.authorization(path));
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            conn.getOutputStream().close();
            return UploadManager.answer(conn);
        } catch (IOException e) {
            throw e instanceof QiniuException ? (QiniuException) e : new QiniuException(e);
        }
    }
}
