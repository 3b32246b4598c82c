/*
 * Background service that uploads compressed photos one at a time on a single worker thread, using
 * the QiniuUploader from the subclass. onCreate starts the worker loop. onPhotoSelectEvent feeds
 * compressed, unhandled photos into uploadQueue. onPhotoDelEvent drops a photo from the queue or
 * deletes its stored record and uploaded image. The worker polls the queue, uploads and records
 * each photo through handleImage and finishImage, then posts a PhotoCompleteEvent. uploadQueue is
 * the monitor every thread shares: each add or removal notifies the waiting worker, and the worker
 * holds it for a whole upload.
 */
package com.braviro.android.business.upload;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.braviro.commons.ui.service.SimpleService;

import java.io.File;
import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BitmapUtils;
import unnamed.EventBus;
import unnamed.FileUtils;
import unnamed.ImageCompressor;
import unnamed.Logger;
import unnamed.PhotoCompleteEvent;
import unnamed.PhotoInfo;
import unnamed.PhotoListEvent;
import unnamed.PhotoProgressEvent;
import unnamed.PhotoSelectEvent;
import unnamed.QiniuUploader;
import unnamed.StringArrayUtil;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;

public abstract class AbsImageUploadService extends SimpleService {
    /**
     * Photos waiting for upload, in arrival order; the same object is the lock and the wait/notify
     * monitor for the worker, the compression callbacks and the delete tasks.
     */
    private final Deque<PhotoInfo> uploadQueue = new LinkedList();
    /**
     * One thread, so uploads run strictly one after another; shutdownNow in onDestroy interrupts
     * it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Checked by the worker on each pass; volatile so the clear in onDestroy is seen without
     * holding the lock.
     */
    private volatile boolean running = true;
    /**
     * Set only around handleItem, so hasPendingUploads stays true after the item has left the
     * queue.
     */
    private volatile boolean uploading;

    /**
     * Supplies the uploader used to upload and to read, save, remove and delete image records.
     */
    protected abstract QiniuUploader getImageDao();

    /** True while a photo is being uploaded or waits for its turn. */
    public boolean hasPendingUploads() {
        return uploading || !uploadQueue.isEmpty();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startUploadLoop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The value 2 equals Service.START_NOT_STICKY, so the system does not recreate the service
        // after killing its process.
        return 2;
    }

    @Override
    public void onDestroy() {
        // No lock here: the worker holds uploadQueue through a whole upload; the interrupt wakes its wait.
        this.running = false;
        // After the interrupt the worker logs the caught exception and leaves its loop at the next
        // check of running.
        this.executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Compresses every photo in the event. Each result not yet marked handled, as finishImage
     * marks it after an upload attempt, is appended under the lock and the worker is woken.
     */
    protected void onPhotoSelectEvent(PhotoListEvent event) {
        Logger.logDebug("try to add infos:%s", event.photos);
        ImageCompressor.compressAll(event.photos, new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(PhotoInfo info) {
                if (!info.isHandled()) {
                    synchronized (AbsImageUploadService.this.uploadQueue) {
                        Logger.logDebug("compressed:%s", info);
                        AbsImageUploadService.this.uploadQueue.add(info);
                        AbsImageUploadService.this.uploadQueue.notifyAll();
                    }
                }
            }
        });
    }

    /**
     * Runs on an IO thread because taking the lock can block for a whole upload. A photo still
     * queued is simply dropped. Otherwise its stored record is looked up and that record's
     * uploaded image is deleted after a delay. Because the worker holds the lock through an
     * upload, any upload of this photo that had already started has finished by then. In both
     * cases the record is removed from the dao.
     */
    protected void onPhotoDelEvent(final PhotoSelectEvent event) {
        Logger.logDebug("try to remove info:%s", event.photoInfo);
        RxThreadUtils.runOnIO(new Runnable() {
            @Override
            public void run() {
                synchronized (AbsImageUploadService.this.uploadQueue) {
                    if (AbsImageUploadService.this.uploadQueue.remove(event.photoInfo)) {
                        Logger.logDebug("delete image from mDeque mDeque_size:%s", Integer.valueOf(AbsImageUploadService.this.uploadQueue.size()));
                    } else {
                        PhotoInfo itemFromDb = AbsImageUploadService.this.getImageDao().getImage(event.photoInfo.getType(), event.photoInfo.getName());
                        Logger.logDebug("delete image in upload complete");
                        AbsImageUploadService.deleteImage(AbsImageUploadService.this.getImageDao(), itemFromDb);
                    }
                    AbsImageUploadService.this.getImageDao().removeImage(event.photoInfo.getType(), event.photoInfo.getName());
                    // Wakes the worker so it polls the changed queue again.
                    AbsImageUploadService.this.uploadQueue.notifyAll();
                }
            }
        });
    }

    /**
     * Deletes the record's uploaded image on an IO thread after a 2000 delay and only logs whether
     * dao.deleteImage reported success; the caller never learns the outcome.
     */
    private static void deleteImage(final QiniuUploader dao, final PhotoInfo itemFromDb) {
        RxThreadUtils.runOnIODelay(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("delete image: %s", dao.deleteImage(itemFromDb) ? "success" : "failure");
            }
        }, 2000);
    }

    /**
     * Called from onCreate. The loop polls under the lock, waits while the queue is empty, and
     * otherwise uploads the item while still holding the lock, until running turns false.
     */
    protected void startUploadLoop() {
        this.executor.submit(new ThreadUtils.TracedRunnable(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("mDeque start");
                while (AbsImageUploadService.this.running) {
                    synchronized (AbsImageUploadService.this.uploadQueue) {
                        PhotoInfo item = AbsImageUploadService.this.uploadQueue.poll();
                        if (item == null) {
                            try {
                                Logger.logDebug("mDeque wait onPhotoCompleteEvent");
                                // wait releases the lock so producers can add. It returns on
                                // notifyAll from an add or delete, or on an interrupt.
                                AbsImageUploadService.this.uploadQueue.wait();
                            } catch (InterruptedException e) {
                                Logger.logError(e, "execution occurs error:" + e, new Object[0]);
                            }
                        } else {
                            Logger.logDebug("mDeque poll, mDeque contain size::%s", Integer.valueOf(AbsImageUploadService.this.uploadQueue.size()));
                            AbsImageUploadService.this.uploading = true;
                            // Runs with the lock held, so new photos and deletions wait until this
                            // upload finishes.
                            AbsImageUploadService.this.handleItem(item);
                            AbsImageUploadService.this.uploading = false;
                        }
                    }
                }
            }
        }, true));
    }

    /**
     * Uploads with shouldFinish true so the result is saved or its image deleted, then posts
     * PhotoCompleteEvent whether or not the upload succeeded, since handleImage swallows every
     * Throwable.
     */
    private void handleItem(PhotoInfo item) {
        handleImage(getImageDao(), item, true);
        EventBus.post(new PhotoCompleteEvent(item));
    }

    /**
     * Updates the given PhotoInfo in place and returns it. tryCount rises on every call. If the
     * file at its path exists, its pixel size is stored and, if it has no URL, it is uploaded
     * under a key built from file name and type, and the returned URL is kept. Any Throwable is
     * logged, not rethrown.
     */
    public static PhotoInfo handleImage(QiniuUploader dao, PhotoInfo info2Action, boolean shouldFinish) {
        try {
            Logger.logDebug("start to action:%s", info2Action);
            EventBus.post(new PhotoProgressEvent(info2Action, 0.0d, true));
            info2Action.setTryCount(info2Action.getTryCount() + 1);
            // A missing file counts as a failed compression: the photo returns with no new URL.
            if (!FileUtils.isFile(info2Action.getPath())) {
                Logger.logDebug("compress failed.");
                return info2Action;
            } else {
                File file2Upload = new File(info2Action.getPath());
                BitmapFactory.Options options = BitmapUtils.getImageBounds(file2Upload.getAbsolutePath());
                info2Action.setWidth(options.outWidth);
                info2Action.setHeight(options.outHeight);
                // Uploading only when the URL is empty keeps a photo that already has one from
                // being uploaded again on a retry.
                if (StringArrayUtil.isEmpty(new String[]{info2Action.getUrl()})) {
                    info2Action.setUrl(dao.uploadImage(file2Upload, dao.generateKey(file2Upload.getName(), info2Action.getType()), info2Action));
                }
                Logger.logDebug("action result:%s", info2Action);
            }
        } catch (Throwable t) {
            Logger.logError(t, "failed to handle img:%s", info2Action);
        } finally {
            // In finally, so the early return for a missing file and a thrown upload error still
            // finish the record.
            if (shouldFinish) {
                finishImage(dao, info2Action);
            }
        }
        Logger.logDebug("handle item finished:%s", info2Action);
        return info2Action;
    }

    /**
     * Marks the photo handled, then reconciles it with the stored record. With no record, as after
     * onPhotoDelEvent removed it, the uploaded image is deleted. A record that has a URL and is
     * finished is left alone. Otherwise the in-memory photo is saved over the record.
     */
    private static void finishImage(QiniuUploader dao, PhotoInfo itemCache) {
        itemCache.setHandled(true);
        PhotoInfo itemFromDb = dao.getImage(itemCache.getType(), itemCache.getName());
        if (itemFromDb == null) {
            Logger.logDebug("delete image in upload complete but delete from db. info:%s", itemFromDb);
            // Uses the in-memory copy, which carries any URL set by this upload.
            deleteImage(dao, itemCache);
        } else if (StringArrayUtil.isNotEmpty(new String[]{itemFromDb.getUrl()}) && itemFromDb.isFinished()) {
            Logger.logDebug("itemFromDb is finished:%s", itemCache);
        } else {
            dao.saveImage(itemCache);
        }
    }
}
