// A stand-in for the Qiniu SDK's upload progress callback, for running here.
package com.qiniu.storage;

public interface ProgressHandler {
    void onProgress(int byteCount, int totalBytes);
}
