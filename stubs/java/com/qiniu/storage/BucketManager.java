// A stand-in for the Qiniu Java SDK's BucketManager, for running here: delete() asks the replacement server's upload
// endpoint (system property qiniu.upload.url) to drop the stored file.
package com.qiniu.storage;

import com.qiniu.common.QiniuException;
import com.qiniu.util.Auth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class BucketManager {

    private final Auth auth;

    public BucketManager(Auth auth) {
        this.auth = auth;
    }

    public void delete(String bucket, String key) throws QiniuException {
        String target = System.getProperty("qiniu.upload.url");
        if (target == null) {
            throw new QiniuException(-1, "no upload target");
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(target + "?key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
            http.setRequestMethod("DELETE");
            if (http.getResponseCode() != 200) {
                throw new QiniuException(http.getResponseCode(), "delete failed");
            }
        } catch (IOException e) {
            throw e instanceof QiniuException ? (QiniuException) e : new QiniuException(-1, String.valueOf(e));
        }
    }
}
