/*
 * Runs a background service that queues image items and uploads them one at a time on a single
 * worker thread. Event-bus subscribers handle add and delete events by passing this service to
 * PhotoQueueFactory or PhotoRemover. enqueue and removeItem change the deque under its monitor and
 * call notifyAll to wake the worker. processQueue polls items and sends chat images to
 * uploadChatImage and all others to dispatchUpload, which posts a group-avatar or post-image event
 * afterwards. The deque, guarded by its own monitor, and the volatile running flag are the state
 * shared across threads.
 */
package com.braviro.bobo.qiniu.upload;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.model.PBGroupChat;
import com.braviro.commons.ui.service.SimpleService;

import java.io.File;
import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ChatSentEvent;
import unnamed.ChatStatusEvent;
import unnamed.GroupAvatarEvent;
import unnamed.ChatMessage;
import unnamed.PhotoAddEvent;
import unnamed.PhotoDeleteEvent;
import unnamed.PostImageEvent;
import unnamed.UploadProgressEvent;
import unnamed.ItemType;
import unnamed.ChatUploader;
import unnamed.GroupUploader;
import unnamed.Uploader;
import unnamed.PhotoInfoStore;
import unnamed.PhotoQueueFactory;
import unnamed.PhotoRemover;
import unnamed.WorkerFactory;
import unnamed.UploadHelper;
import unnamed.Workers;
import unnamed.EventBus;
import unnamed.ImageCompressor;
import unnamed.BitmapUtils;
import unnamed.ArrayUtils;
import unnamed.RxScheduler;
import unnamed.AppLogger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageItem;

public class ImgUploadService extends SimpleService {

    /**
     * Every read and write of this deque, and the worker's wait, uses its own monitor, so any new
     * access must stay inside synchronized(pendingQueue).
     */
    private final Deque<ImageItem> pendingQueue = new LinkedList<>();
    /**
     * A single thread means items upload strictly one after another in poll order.
     */
    private ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so the worker sees onDestroy's write without holding the queue lock; the worker
     * also clears it itself when its wait is interrupted.
     */
    private volatile boolean running = true;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startWorker();
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a worker blocked in wait(), whose catch block then ends the loop
        // even if this flag were not yet seen.
        running = false;
        uploadExecutor.shutdownNow();
        super.onDestroy();
    }

    @Subscribe
    public void onPhotoAddEvent(final PhotoAddEvent event) {
        AppLogger.b("try to add infos:" + event.a);

        PhotoInfoStore.a(event.a, PhotoQueueFactory.a(this));
    }

    private void enqueue(ImageItem item) {
        // Items for which item.a() returns true are dropped and never queued.
        if (!item.a()) {
            synchronized (pendingQueue) {
                AppLogger.b("compressed:%s,%s", item.q(), item);
                pendingQueue.add(item);
                // Wakes the worker if it is blocked in wait() on an empty queue.
                pendingQueue.notifyAll();
            }
        }
    }

    @Subscribe
    public void onPhotoDeleteEvent(final PhotoDeleteEvent event) {
        AppLogger.b("try to remove info:" + event.a);

        RxScheduler.a(PhotoRemover.a(this, event));
    }

    private void removeItem(PhotoDeleteEvent event) {
        synchronized (pendingQueue) {
            // Deque.remove(Object) drops only the first element equal to event.a; if none matches,
            // the queue is unchanged.
            pendingQueue.remove(event.a);
            AppLogger.b("mDeque_size:" + pendingQueue.size());
            // A woken worker just polls again and goes back to waiting if the queue is still
            // empty.
            pendingQueue.notifyAll();
        }
    }

    private void startWorker() {
        uploadExecutor.submit(new Workers.Task(WorkerFactory.a(this), true));
    }

    // Worker loop: uploads queued items one by one, waiting while the queue is empty.
    private void processQueue() {
        AppLogger.b("mDeque init");
        while (running) {
            synchronized (pendingQueue) {
                // poll returns null on an empty deque instead of throwing, which selects the wait
                // branch.
                ImageItem item = pendingQueue.poll();
                if (item == null) {
                    try {
                        AppLogger.b("mDeque wait onPhotoCompleteEvent");
                        // wait releases the monitor so enqueue and removeItem can run; after
                        // waking, the loop re-checks running and polls again, which also absorbs
                        // spurious wakeups.
                        pendingQueue.wait();
                    } catch (InterruptedException e) {
                        AppLogger.c(e, "execution occurs error:" + e);
                        running = false;
                        // Restores the interrupt status so the executor thread still sees the
                        // interrupt after the loop exits.
                        Thread.currentThread().interrupt();
                    }
                } else {
                    AppLogger.b("mDeque poll, mDeque contain size::"
                            + pendingQueue.size());
                    // The upload runs while the queue monitor is held, so enqueue and removeItem
                    // block until it returns.
                    if (item.d() == ItemType.TYPE_CHAT_IMG.a()) {
                        uploadChatImage(item);
                    } else {
                        dispatchUpload(item);
                    }
                }
            }
        }
    }

    private void dispatchUpload(ImageItem item) {
        // uploadToGroup returns the same object it was given, so the event is posted whether or
        // not the upload succeeded; types other than these two post nothing.
        item = uploadToGroup(item, GroupUploader.a());
        if (item.d() == ItemType.TYPE_GROUP_AVATAR.a()) {
            EventBus.post(new GroupAvatarEvent(item));
        } else if (item.d() == ItemType.TYPE_POST_IMG.a()) {
            EventBus.post(new PostImageEvent(item));
        }
    }

    private void uploadChatImage(ImageItem item) {
        ChatMessage pbChatMsg = null;
        try {
            AppLogger.b("uploadChatImg:%s", item);
            // A null result sets chat_error, but markChatFailed ignores null, so nothing is saved
            // or posted in that case.
            pbChatMsg = AppContext.b().x().a(item.p(), item.o());
            boolean chat_error = false;
            if (pbChatMsg != null) {
                // The same test runs before and after the upload: upload only while
                // ArrayUtils.a(item.g()) holds, and forward the message only once it no longer
                // does.
                if (ArrayUtils.a(item.g())) {
                    item = uploadToChat(item, ChatUploader.a());
                }
                if (!ArrayUtils.a(item.g())) {
                    pbChatMsg.i = item;
                    // Rebuilds the payload from a copy of the existing one, boxing the j() and k()
                    // values as Float; the message is then saved and ChatSentEvent posted.
                    pbChatMsg.c = new PBGroupChat.Builder(pbChatMsg.c)
                            .image(pbChatMsg.i.g())
                            .width(new Float(pbChatMsg.i.j()))
                            .height(new Float(pbChatMsg.i.k()))
                            .isQRCode(item.q())
                            .build();
                    AppLogger.b("forward pbGroupChat:%s", pbChatMsg.c);
                    AppContext.b().x().a(pbChatMsg);
                    EventBus.post(new ChatSentEvent(pbChatMsg));
                } else {
                    chat_error = true;
                }
            } else {
                AppLogger.b("chat is missing, item:%s", item);
                chat_error = true;
            }

            if (chat_error) {
                markChatFailed(pbChatMsg, ChatMessage.Status.C_FAILED);
            }

        } catch (Throwable e) {
            AppLogger.c(e, "failed to upload img for chat:" + e);

            // Any Throwable, including one from the builder or the store, marks the message failed
            // if it was found.
            markChatFailed(pbChatMsg, ChatMessage.Status.C_FAILED);
        }
    }

    private void markChatFailed(ChatMessage pbChatMsg, ChatMessage.Status failed) {
        if (pbChatMsg != null) {
            // Stores the status's a() value in field b, saves the message, then posts the status
            // event with a null second argument.
            pbChatMsg.b = failed.a();
            AppContext.b().x().a(pbChatMsg);
            EventBus.post(new ChatStatusEvent(pbChatMsg, null));
        }
    }

    private ImageItem uploadToGroup(ImageItem item, Uploader uploader) {
        try {
            AppLogger.b("start to upload2Group:" + item);
            // A 0.0 progress event is posted before any work, even if compression then fails.
            EventBus.post(new UploadProgressEvent(item, 0.0));

            // The counter read by n() goes up by one on every attempt, including ones that fail
            // early.
            item.e(item.n() + 1);

            // An early return still runs the finally block, so the item is persisted.
            if (!ImageCompressor.b(item.b())) {
                AppLogger.b("compress failed.");
                return item;
            }

            File file = new File(item.b());
            BitmapFactory.Options bitmapOptions = BitmapUtils
                    .a(file.getAbsolutePath());

            // Dimensions are set before the upload, so they are saved even if the upload throws.
            item.b(bitmapOptions.outWidth);
            item.c(bitmapOptions.outHeight);
            if (ArrayUtils.a(item.g())) {
                String remoteFilename = UploadHelper.a(file.getName(),
                        item.d());
                item.d(UploadHelper.a(uploader, file, remoteFilename, item));
            }

            AppLogger.b("upload2Group result:" + item);
        } catch (Throwable e) {
            AppLogger.c(e, "failed to handle img:" + item);
        } finally {
            // Runs on success, failure, exception or early return alike.
            saveItemState(item);
        }
        AppLogger.b("handle item finished:" + item);
        return item;
    }

    private void saveItemState(ImageItem item) {
        item.b(true);
        // Re-reads the stored copy: a missing row is not re-created, and a stored row passing
        // ArrayUtils.b(g()) with i() true is left untouched.
        ImageItem itemFromDb = AppContext.b().y().a(ItemType.a(item.d()),
                item.e());
        if (itemFromDb == null) {
            AppLogger.b("itemFromDb is deleted :" + item);
        } else if (ArrayUtils.b(itemFromDb.g()) && itemFromDb.i()) {
            AppLogger.b("itemFromDb is finished:" + item);
        } else {
            AppContext.b().y().a(item);
        }
    }

    private ImageItem uploadToChat(ImageItem item, Uploader uploader) {
        try {
            AppLogger.b("start to upload2Chat:" + item);

            item.e(item.n() + 1);

            if (!ImageCompressor.b(item.b())) {
                AppLogger.b("compress failed.");
                return item;
            }

            File file = new File(item.b());
            BitmapFactory.Options bitmapOptions = BitmapUtils.a(file.getAbsolutePath());

            item.b(bitmapOptions.outWidth);
            item.c(bitmapOptions.outHeight);
            if (ArrayUtils.a(item.g())) {
                String remoteFilename = UploadHelper.a(file.getName(), item.d());
                item.d(UploadHelper.a(uploader, file, remoteFilename, item));
            }

            AppLogger.b("upload2Chat result:" + item);
        } catch (Throwable e) {
            AppLogger.c(e, "failed to handle img:" + item);
        } finally {
            // Unlike the group path, nothing is saved here and no progress event is posted; the
            // item is stored only through the chat message.
            item.b(true);
        }
        AppLogger.b("handle item finished:" + item);
        return item;
    }

    public static void startProcessing(ImgUploadService imgUploadService) {
        // Runs the blocking worker loop on the calling thread until running turns false.
        imgUploadService.processQueue();
    }

    public static void removeQueuedItem(ImgUploadService imgUploadService, PhotoDeleteEvent event) {
        imgUploadService.removeItem(event);
    }

    public static void enqueueItem(ImgUploadService imgUploadService, ImageItem item) {
        imgUploadService.enqueue(item);
    }
}
