/*
 * Compresses photos on a shared priority thread pool sized to the device's performance level and
 * writes each compressed file's path back into its PhotoInfo. compressAsync gives a Future for one
 * photo, while compressAll submits a batch and reports each finished photo through a callback.
 */
package unnamed;

import android.content.Context;

import com.braviro.commons.BaseApp;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ImageCompressor {


    private static ExecutorService executor;
    private static int threadCount;

    static {
        // LOW gets 1 thread, MEDIUM 2, HIGH 3, and any other level 2; this runs at class load, so
        // BaseApp.me() must already exist on first use.
        DeviceUtils.PerformanceLevel l = DeviceUtils.getPerformanceLevel(BaseApp.me().getApplicationContext());
        switch (l) {
            case LOW:
                threadCount = 1;
                break;
            case MEDIUM:
                threadCount = 2;
                break;
            case HIGH:
                threadCount = 3;
                break;
            default:
                threadCount = 2;
                break;
        }
    }

    public static Future<PhotoInfo> compressAsync(PhotoInfo photoInfo) {
        // The pool is made on the first call to either method and is shared from then on.
        if (executor == null) {
            executor = new PriorityThreadPool(threadCount);
        }
        final long start = System.currentTimeMillis();
        return executor.submit(new CompressTask(photoInfo, null, start));
    }

    public static void compressAll(List<PhotoInfo> photos, CompressCallback callback) {
        if (executor == null) {
            executor = new PriorityThreadPool(threadCount);
        }
        final long start = System.currentTimeMillis();
        for (int i = 0; i < photos.size(); i++) {
            // Each task's order value is start plus its index, so with start 1000 three photos get
            // 1000, 1001 and 1002.
            executor.submit(new CompressTask(photos.get(i), callback, i + start));
        }
    }


    public static interface CompressCallback {
        void onCompressed(PhotoInfo item);
    }

    static class CompressTask implements PriorityThreadPool.Prioritized, Callable<PhotoInfo> {


        private final PhotoInfo photoInfo;
        private final CompressCallback callback;
        private final long priority;

        public CompressTask(PhotoInfo photoInfo, CompressCallback callback, long priority) {
            this.photoInfo = photoInfo;
            this.callback = callback;
            this.priority = priority;
        }

        @Override
        public long getPriority() {
            // Negated order values are -1000, -1001 and -1002 in that example; how they rank is
            // decided by PriorityThreadPool.
            return -priority;
        }

        @Override
        public PhotoInfo call() throws Exception {
            return compress();
        }

        /**
         * Always returns the same PhotoInfo, with a compressed path only on success; errors are
         * logged, not thrown, and the callback runs in finally on every outcome, including the
         * null-file return.
         */
        public PhotoInfo compress() throws Exception {
            RxThreadUtils.setBackgroundPriority();
            try {
                File file = QiniuUploader.compressAndGetFile(photoInfo.getPhotoPath(), photoInfo.getName(), photoInfo.getType());
                if (file == null) {
                    Logger.logDebug("compress failed.");
                    return photoInfo;
                }
                photoInfo.setCompressedPath(file.getAbsolutePath());
            } catch (Throwable e) {
                Logger.logError(e, "image compress task occurs error:" + e);
            } finally {
                if (callback != null) {
                    callback.onCompressed(photoInfo);
                }
            }
            return photoInfo;
        }
    }
}
