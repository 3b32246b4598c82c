/*
 * Uploads and deletes media on Qiniu storage by media type, compresses images before upload, and
 * records photos per type in UserCache. init must run before any per-type method, since all of
 * them go through getStrategy, which reads the strategies init indexes by mediaType. Each upload
 * attempt runs on one shared single-thread executor while the caller waits up to
 * QiniuConfig.RESPONSE_TIMEOUT seconds, retrying up to the strategy's maxUploadTry. Deletes use a
 * lazily built BucketManager made from the stored keys. Cache entries use keys of the form
 * "qn_image_upload_<typeName>_<photoName>".
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.qiniu.common.QiniuConfig;
import com.qiniu.common.QiniuException;
import com.qiniu.http.QNResponse;
import com.qiniu.storage.BucketManager;
import com.qiniu.storage.ProgressHandler;
import com.qiniu.storage.UploadManager;
import com.qiniu.util.Auth;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class QiniuUploader extends UploadManager {


    /**
     * Set by getInstance under the class lock and also by the constructor.
     */
    private static QiniuUploader instance;
    /**
     * Static and built on the first getBucketManager call, using the keys held at that moment.
     */
    private static BucketManager bucketManager;

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * With a single thread, at most one put runs at a time across all image and voice uploads.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    private String accessKey;
    private String secretKey;
    /**
     * Strategies keyed by mediaType; filled by init.
     */
    private SparseArray<MediaStrategy> strategies;

    private QiniuUploader() {
        super();
        this.instance = this;
    }

    /**
     * Creates the instance lazily under the class lock; it has no keys or strategies until init is
     * called.
     */
    @Deprecated
    public static QiniuUploader getInstance() {
        synchronized (QiniuUploader.class) {
            if (instance == null) {
                instance = new QiniuUploader();
            }
            return instance;
        }
    }


    /**
     * Auth is made from accessKey and secretKey, so init must come before the first delete.
     */
    public BucketManager getBucketManager() {
        if (bucketManager == null) {
            bucketManager = new BucketManager(Auth.create(accessKey, secretKey));
        }
        return bucketManager;
    }

    /**
     * Returns this for chaining; each call rebuilds the strategy map from the given list.
     */
    public QiniuUploader init(String accessKey, String secretKey, List<MediaStrategy> strategies) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        buildStrategies(strategies);
        return this;
    }

    private void buildStrategies(List<MediaStrategy> strategies) {
        SparseArray<MediaStrategy> sparseArray = new SparseArray<>();
        Set<Integer> mediaTypes = new HashSet<>();
        Set<String> mediaTypeNames = new HashSet<>();
        for (MediaStrategy strategy : strategies) {
            int mediaType = strategy.mediaType;
            if (mediaTypes.contains(mediaType)) {
                throw new AssertionError("mediaType duplicated! " + strategy.mediaType);
            } else {
                mediaTypes.add(mediaType);
            }
            // Names are compared in lower case, so "Avatar" and "avatar" clash; mediaTypeName must
            // be non-null.
            String name = strategy.mediaTypeName.toLowerCase();
            if (mediaTypeNames.contains(name)) {
                throw new AssertionError("mediaTypeName duplicated! " + strategy.mediaTypeName);
            } else {
                mediaTypeNames.add(name);
            }
            sparseArray.put(mediaType, strategy);
        }
        // The map is assigned only after the whole list passes, so a duplicate leaves any earlier
        // map in place.
        this.strategies = sparseArray;
    }

    /**
     * An unknown type throws AssertionError instead of returning null, so callers never get a null
     * strategy.
     */
    public MediaStrategy getStrategy(int mediaType) {
        MediaStrategy strategy = strategies.get(mediaType);
        if (strategy == null) {
            throw new AssertionError("mediaType do not existed!  mediaType:" + mediaType);
        }
        return strategy;
    }

    /**
     * A null photo gives false; otherwise the photo's URL is deleted from its type's bucket.
     */
    public boolean deleteImage(PhotoInfo photoInfo) {
        if (photoInfo != null) {
            return deleteWithRetry(getStrategy(photoInfo.getType()).qiniuConfig, photoInfo, null);
        }
        return false;
    }

    /**
     * The key is the photo URL plus the suffix when one is given; an empty URL gives false without
     * a request.
     */
    private boolean deleteWithRetry(StorageConfig qiniuConfig, PhotoInfo photoInfo, String suffix) {
        if (StringUtils.isEmpty(photoInfo.getUrl())) {
            Logger.logError("delete image error: empty key. photoInfo: %s", photoInfo);
            return false;
        }

        MediaStrategy strategy = getStrategy(photoInfo.getType());
        // Makes up to maxDeleteTry attempts; a QiniuException is logged and retried, any other
        // exception leaves the method, and a limit of 0 means false with no attempt.
        for (int currentTime = 1; currentTime <= strategy.getMaxDeleteTry(); currentTime += 1) {
            try {
                Logger.logDebug("delete image currentTime: %d, bucket: %s, key: %s, suffix: %s", currentTime, qiniuConfig.getBucket(), photoInfo.getUrl(), suffix);
                if (suffix != null) {
                    getBucketManager().delete(qiniuConfig.getBucket(), photoInfo.getUrl() + suffix);
                } else {
                    getBucketManager().delete(qiniuConfig.getBucket(), photoInfo.getUrl());
                }
                return true;
            } catch (QiniuException e) {
                Logger.logError(e, "delete image error: %s code: %d", e.toString(), e.code());
            }
        }
        return false;
    }

    /**
     * Returns keyName on success, and null for a null file, a cancelled photo or when every
     * attempt fails.
     */
    public String uploadImage(File file, String keyName, final PhotoInfo photoInfo) {
        if (file == null) {
            return null;
        }
        final MediaStrategy strategy = getStrategy(photoInfo.getType());
        Logger.logDebug("call uploadImage():  keyName = [%s], maxUploadTry = [%s]", keyName, strategy.maxUploadTry);
        for (int currentTime = 1; currentTime <= strategy.maxUploadTry; currentTime += 1) {
            Logger.logDebug("image: this is currentTime:%s, keyName:%s, size byte:%s, local path:%s", currentTime, keyName, file.length(), file.getAbsolutePath());
            //再判定一次
            if (photoInfo.isCancelled()) {
                return null;
            }

            try {
                final String key = keyName;
                // Runs put inside a FutureTask so this thread can stop waiting after the timeout.
                FutureTask<QNResponse> futureTask = new FutureTask<>(new Callable<QNResponse>() {
                    @Override
                    public QNResponse call() throws Exception {
                        return put(strategy.getQiniuConfig().getDomain(), file, key, new ProgressHandler() {
                            @Override
                            public void onProgress(int byteCount, int totalBytes) {
                                // Capped so 1.0 is posted only after put returns; 990 of 1000
                                // bytes is 0.99 and is reported as 0.95.
                                double percent = (double) byteCount / totalBytes;
                                if (percent > 0.95) {
                                    percent = 0.95;
                                }
                                Logger.logVerbose("percent:%s", percent);
                                EventBus.post(new PhotoProgressEvent(photoInfo, percent, true));
                            }
                        });
                    }
                });
                executor.submit(futureTask);
                QNResponse response;
                try {
                    // A timeout throws TimeoutException, which the catch below logs before the
                    // next attempt.
                    response = futureTask.get(QiniuConfig.RESPONSE_TIMEOUT, TimeUnit.SECONDS);
                } finally {
                    // After a timeout this interrupts the running put so the next attempt is not
                    // queued behind it on the single thread; after success it has no effect.
                    futureTask.cancel(true);
                }
                Logger.logDebug("upload image success:%s, isOk:%s", response.bodyString(), response.isOK());
                EventBus.post(new PhotoProgressEvent(photoInfo, 1.0, true));
                return keyName;
            } catch (Throwable e) {
                Logger.logDebug(e, "upload image occurs exception:" + e);
            }
        }
        return null;
    }

    /**
     * Same retry scheme as uploadImage but with no progress events or cancellation check. A null
     * or non-file path returns null at once.
     */
    public String uploadVoice(File file, String keyName, int mediaType) {
        // A null file or a path that is not a file skips every attempt.
        if (file == null || !FileUtils.isFile(file.getAbsolutePath())) {
            Logger.logDebug("empty voice file, targetFile:%s", file);
            return null;
        }
        final MediaStrategy strategy = getStrategy(mediaType);
        for (int currentTime = 1; currentTime <= strategy.maxUploadTry; currentTime += 1) {
            Logger.logDebug("voice: this is currentTime:%s, keyName:%s, size byte:%s, local path:%s", currentTime, keyName, file.length(), file.getAbsolutePath());
            try {
                final String key = keyName;
                FutureTask<QNResponse> futureTask = new FutureTask<>(new Callable<QNResponse>() {
                    @Override
                    public QNResponse call() throws Exception {
                        return put(strategy.getQiniuConfig().getDomain(), file, key);
                    }
                });
                executor.submit(futureTask);
                QNResponse response;
                try {
                    response = futureTask.get(QiniuConfig.RESPONSE_TIMEOUT, TimeUnit.SECONDS);
                } finally {
                    futureTask.cancel(true);
                }
                Logger.logDebug("upload voice success:%s, isOk:%s", response.bodyString(), response.isOK());
                return keyName;
            } catch (Throwable e) {
                Logger.logDebug(e, "upload voice occurs exception:");
            }
        }
        return null;
    }

    /**
     * 生成基本的存储路径
     */
    public String generateKey(String originKey, int mediaType) {
        // Passes the type's bucket, today's date string and originKey to the strategy's name
        // generator.
        MediaStrategy strategy = getStrategy(mediaType);
        return strategy.nameGenerator.generate(strategy.qiniuConfig.getBucket(), currentDateString(), originKey);

    }

    public static String currentDateString() {
        // Uses the shared formatter, giving eight digits for year, month and day in the default
        // locale.
        return dateFormat.format(new Date());
    }

    public static File compressAndGetFile(String photoPath, String photoName, int mediaType) {
        // Static, so it reads the strategy from the shared instance, which init must have filled.
        MediaStrategy strategy = QiniuUploader.getInstance().getStrategy(mediaType);
        return compressFile(photoPath, photoName, strategy.reqWidth, strategy.reqHeight, strategy.maxKb);
    }

    /**
     * Writes to a file named photoName in the compress directory; a missing source or any
     * throwable gives null.
     */
    private static File compressFile(String photoPath, String photoName, int reqWidth, int reqHeight, int maxKb) {
        File targetFile = null;
        try {
            if (!FileUtils.isFile(photoPath)) {
                Logger.logDebug("original image lost:%s", photoPath);
            } else {
                Bitmap bitmap = BitmapUtils.decodeSampled(photoPath, reqWidth, reqHeight);
                targetFile = new File(CacheDirProvider.getCompressDir().getAbsolutePath() + File.separator + photoName);
                // The long multiplication keeps large maxKb from overflowing; with maxKb 200 an
                // existing target of at most 204800 bytes is reused without recompressing.
                if (!FileUtils.isFile(targetFile.getAbsolutePath()) || targetFile.length() > (maxKb * 1024L)) {
                    BitmapUtils.compressToFile(bitmap, maxKb, targetFile);
                    if (targetFile == null || !FileUtils.isFile(targetFile.getAbsolutePath())) {
                        Logger.logDebug("compress image failed:%s", photoPath);
                        targetFile = null;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logDebug(e, "failed to compress img:%s", photoPath);
            targetFile = null;
        }
        return targetFile;
    }

    public void saveImages(List<PhotoInfo> photos) {
        for (PhotoInfo photoInfo : photos) {
            saveImage(photoInfo);
        }
    }

    public void saveImage(PhotoInfo photoInfo) {
        // A photo "a.jpg" of type name "avatar" is stored under "qn_image_upload_avatar_a.jpg".
        String key = String.format("qn_image_upload_%s_%s", getStrategy(photoInfo.getType()).mediaTypeName, photoInfo.getName());
        Logger.logDebug("saveImage:%s", key);
        UserCache.getInstance().put(key, photoInfo);
    }

    public List<PhotoInfo> getImageList(int mediaType) {
        // Uses the type-level key, without a photo-name part, unlike saveImage.
        String key = "qn_image_upload_" + getStrategy(mediaType).mediaTypeName;
        return UserCache.getInstance().getList(key);
    }

    public PhotoInfo getImage(int mediaType, String key) {
        String lookupKey = String.format("qn_image_upload_%s_%s", getStrategy(mediaType).mediaTypeName, key);
        return (PhotoInfo) UserCache.getInstance().get(lookupKey);
    }

    public void clearImageList(int mediaType) {
        String key = "qn_image_upload_" + getStrategy(mediaType).mediaTypeName;
        Logger.logDebug("clearImageList:%s", key);
        UserCache.getInstance().removeAll(key);
    }

    public void removeImage(int mediaType, String key) {
        String lookupKey = String.format("qn_image_upload_%s_%s", getStrategy(mediaType).mediaTypeName, key);
        UserCache.getInstance().remove(lookupKey);
    }

    /**
     * Returns photos with an empty URL, clearing their cancelled flag and saving them again;
     * photos with a URL are left out and untouched.
     */
    public List<PhotoInfo> filterUploaded(List<PhotoInfo> photoList) {
        List<PhotoInfo> failings = new ArrayList<>();
        for (PhotoInfo photoInfo : photoList) {
            //清理掉成功项
            if (StringUtils.isEmpty(photoInfo.getUrl())) {
                failings.add(photoInfo);
                photoInfo.setCancelled(false);
                saveImage(photoInfo);
            }
        }
        return failings;
    }

    public void clearCache() {
        // Clears the cached list of each registered type before the compress and temp directories
        // are deleted.
        for (int i = 0; i < strategies.size(); i++) {
            clearImageList(strategies.keyAt(i));
        }

        //删除缓存文件
        FileUtils.deleteRecursively(CacheDirProvider.getCompressDir());
        FileUtils.deleteRecursively(CacheDirProvider.getTempDir());
    }

}
