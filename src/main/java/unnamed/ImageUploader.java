/*
 * Lets the user pick post images, saves them for upload and later checks whether the uploads
 * finished. pickImages works out how many more images fit, asks for camera and storage permission,
 * and hands the result to startUpload. startUpload opens the picker, stamps each picked photo as a
 * pending post image, saves the list through the uploader, posts it as a PhotoListEvent, and then
 * calls the UploadCallback on the main thread. checkImagesAsync reads the stored post images on a
 * worker thread and reports true or false to its Action1. If the uploads failed, it instead
 * schedules either an automatic retry or a failure toast.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.qiniu.upload.MediaUploadService;
import com.braviro.commons.BaseApp;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ImageUploader extends DetachablePresenter {
    /**
     * Total cap shared by images already selected and newly picked; with 1 already selected,
     * pickImages allows at most 2 more.
     */
    private int maxImages = 3;
    UploadCallback callback;

    public interface UploadCallback {
        void onImagesUploaded(String targetUrl, List<PhotoInfo> pickedImageList);
    }

    public ImageUploader(UploadCallback callback) {
        this.callback = callback;

        // The upload service is started as soon as the uploader is built, before any image is
        // picked.
        MediaUploadService.startUploadService();
    }

    public void pickImages(final String targetUrl, final int selectedImageCount) {
        final int maxImagePickCount = maxImages - selectedImageCount;
        // With 3 images already selected the remaining count is 0, so only the limit toast is
        // shown and no permission is requested.
        if (maxImagePickCount <= 0) {
            ToastUtils.showBottomToast(R.string.ex_img_selection_max);
            return;
        }

        CameraStoragePermissions.requestCameraAndStoragePermission(hasPermission -> startUpload(maxImagePickCount, targetUrl, hasPermission));
    }

    final void startUpload(int maxImageCount, String targetUrl, boolean hasPermission) {
        // When permission is denied nothing happens and the callback is never called.
        if (hasPermission) {
            MediaPicker.getInstance().pickImage(new MediaPicker.MediaCallback() {
                @Override
                public void onSuccess(int requestCode, List<PhotoInfo> results) {
                    // The picker may return more than allowed; subList is a view of the picker's
                    // list, so the trimmed part is copied into its own ArrayList.
                    List<PhotoInfo> picked = results.size() > maxImageCount
                            ? new ArrayList<>(results.subList(0, maxImageCount)) : results;
                    long timestamp = System.currentTimeMillis();
                    for (int i = 0, len = picked.size(); i < len; i++) {
                        PhotoInfo result = picked.get(i);
                        result.setId(StringUtils.randomId());
                        result.setUploaded(false);
                        result.setType(ImageType.TYPE_POST_IMG.getValue());
                        // Times follow pick order and differ by 1 ms, so three picks at t get t,
                        // t+1 and t+2, and ImageComparator can later restore that order.
                        result.setTime(timestamp + i);
                        result.setUploadFailed(false);
                    }
                    Logger.logDebug("call onSuccess(): requestCode = [%s], resultList = [%s]", requestCode, picked);
                    // Saving and posting the event run inside the observable;
                    // RxThreadUtils.ioToMainThread moves the subscriber callbacks to the main
                    // thread.
                    Observable.create(subscriber -> {
                        saveResults(picked, (Subscriber) subscriber);
                    })
                            .compose(RxThreadUtils.ioToMainThread())
                            .subscribe(o -> {
                                        // The callback gets the same picked list that was saved,
                                        // not the emitted value o.
                                        notifyCallback(targetUrl, picked, (List<PhotoInfo>) o);
                                    },
                                    throwable -> {
                                        logSaveError(picked, throwable);
                                    });
                }

                private void saveResults(List<PhotoInfo> results, Subscriber subscriber) {
                    AppContext.component().qiniuUploader().saveImages(results);
                    EventBus.post(new PhotoListEvent(results));
                    subscriber.onNext(results);
                }

                void notifyCallback(String targetUrl, List<PhotoInfo> results, List<PhotoInfo> resp) {
                    if (callback != null) {
                        callback.onImagesUploaded(targetUrl, results);
                    }
                }

                private void logSaveError(List<PhotoInfo> results, Throwable throwable) {
                    Logger.logError(throwable, "failed to handle result-list:" + results);
                }

                @Override
                public void onFailure(int requestCode, String errorList) {
                    Logger.logDebug("onFailure:%s", errorList);
                }
            });
        }
    }

    /**
     * The lock only covers handing the check to ThreadUtils; the check itself runs later on that
     * worker without holding it.
     */
    public synchronized void checkImagesAsync(Action1<Boolean> callback, boolean isRetryIfFailed) {
        ThreadUtils.submit(() -> checkImageState(callback, isRetryIfFailed));
    }

    private void checkImageState(Action1 callback, boolean isRetryIfFailed) {
        List<PhotoInfo> imgList = AppContext.component().qiniuUploader().getImageList(ImageType.TYPE_POST_IMG.getValue());
        Logger.logDebug("checkImageState, imgList:%s", imgList);
        if (CollectionUtils.isEmpty(imgList)) {
            Logger.logDebug("empty images.");
            // With no stored post images, the Action1 gets false, posted to the UI thread.
            RxThreadUtils.runOnUi(() -> callWithFalse(callback));
            return;
        }

        for (PhotoInfo photo : imgList) {
            // the upload service marks a post image handled once its upload is over
            if (photo.isHandled()) continue;
            Logger.logDebug("images is not complete, wait event bus");
            return; // 等待 EventBus
        }

        // Sorting by the time set in startUpload puts the photos back in pick order.
        Collections.sort(imgList, new ImageComparator());

        List<PhotoInfo> expectList = new ArrayList<>();
        for (PhotoInfo photo : imgList) {
            // A photo counts as uploaded only when it has a non-empty URL.
            if (StringUtils.isNotEmpty(photo.getUrl())) {
                expectList.add(photo);
            }
        }

        if (expectList.size() == imgList.size()) {
            Logger.logDebug("images is complete and successful, urlList:%s", expectList);
            RxThreadUtils.runOnUi(() -> callWithTrue(callback));
            return; // 所有图片都已经传好了
        }

        Logger.logDebug("images is complete but failed, isRetryIfFailed:%s, urlList:%s", isRetryIfFailed, expectList);
        // If some URL is missing, the Action1 is never called; after 1200 ms on the main handler
        // the failure is handled instead.
        ThreadUtils.getMainHandler().postDelayed(() -> handleUploadFailed(isRetryIfFailed, imgList), 1200);
    }

    static void callWithFalse(Action1 callback) {
        callback.call(false);
    }

    static void callWithTrue(Action1 callback) {
        callback.call(true);
    }

    private static void handleUploadFailed(boolean isRetryIfFailed, List<PhotoInfo> imgList) {
        // With retry enabled the retry runs on the IO thread; otherwise the loading dialog is
        // dismissed and a failure toast shown.
        if (isRetryIfFailed) {
            RxThreadUtils.runOnIO(() -> autoRetry(imgList));
        } else {
            Logger.logDebug("do not need auto retry.");
            LoadingDialogHelper.dismissLoading();
            ToastUtils.showBottomToast(BaseApp.me().getResources().getString(R.string.ex_upload_failed));
        }
    }

    static void autoRetry(List<PhotoInfo> imgList) {
        Logger.logDebug("action auto retry.");
        // Whatever filterUploaded returns is posted as the same PhotoListEvent type that fresh
        // picks use.
        List<PhotoInfo> retryList = AppContext.component().qiniuUploader().filterUploaded(imgList);
        EventBus.post(new PhotoListEvent(retryList));
    }

    /**
     * Orders photos by ascending time; when either side is null they compare as equal, and, for
     * example, times 5 and 3 give 1.
     */
    class ImageComparator implements Comparator {
        @Override
        public int compare(Object o, Object t1) {
            PhotoInfo action1 = (PhotoInfo) o;
            PhotoInfo action2 = (PhotoInfo) t1;
            return compareByTime(action1, action2);

        }

        public int compareByTime(PhotoInfo action1, PhotoInfo action2) {
            int len = 0;
            if (action1 != null && action2 != null) {

                if (action1.getTime() > action2.getTime()) {
                    len = 1;
                } else if (action1.getTime() < action2.getTime()) {

                    len = -1;
                }

            }
            return len;
        }


    }
}
