/*
 * Takes photos from add events, compresses them and queues the results in a shared deque, then
 * uploads them one at a time on a single background thread started in onCreate. The deque is the
 * only shared state and its own monitor guards it: add and remove notify it, and the worker loop
 * waits on it while it is empty. Chat images go through the chat uploader and are written back
 * into the stored chat message, which is then forwarded. Other items go through the group
 * uploader, are synced to the upload item table and are announced by type. onDestroy clears the
 * running flag and interrupts the worker to end the loop.
 */
package com.braviro.bobo.modules.upload;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.commons.ui.service.SimpleService;
import com.braviro.bobo.protocol.model.PBGroupChat;

import java.io.File;
import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AddToQueueAction;
import unnamed.AsyncExecutor;
import unnamed.AttachmentType;
import unnamed.BitmapHelper;
import unnamed.ChatForwardEvent;
import unnamed.ChatMessage;
import unnamed.ChatStateEvent;
import unnamed.ChatUploader;
import unnamed.EventPoster;
import unnamed.FileHelper;
import unnamed.GroupAvatarUploadedEvent;
import unnamed.GroupUploader;
import unnamed.Logger;
import unnamed.PhotoAddEvent;
import unnamed.PhotoCompressor;
import unnamed.PhotoDeleteEvent;
import unnamed.PostImageUploadedEvent;
import unnamed.QueueLoopAction;
import unnamed.RemoveFromQueueAction;
import unnamed.StringHelper;
import unnamed.TaskRunner;
import unnamed.UploadHelper;
import unnamed.UploadItem;
import unnamed.UploadProgressEvent;
import unnamed.Uploader;
import org.greenrobot.eventbus.Subscribe;

/**
 * Image upload
 * Queues photos from photo events and uploads them one after another.
 */
public class ImgUploadService extends SimpleService {

    /**
     * Queue to upload attachment
     */
    private final Deque<UploadItem> uploadQueue = new LinkedList<UploadItem>();

    /**
     * Executor Service
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * While loop control signal
     */
    private volatile boolean running = true;

    /**
     * Binding is not supported, so the service is only used in its started form.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The worker is submitted once per service instance, so one queue loop runs for the
        // service's lifetime.
        startWorker();
    }

    @Override
    public void onDestroy() {
        // The flag is cleared before shutdownNow interrupts the worker, so the interrupted wait
        // ends and the loop condition is false on its next check.
        running = false;
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * 添加
     * @param event event
     */
    @Subscribe
    public void onPhotoAddEvent(final PhotoAddEvent event) {
        Logger.debug("try to add infos:" + event.infos);
        // Compression receives the event's photo infos together with an action built around this
        // service.
        PhotoCompressor.compress(event.infos, AddToQueueAction.create(this));
    }

    /**
     * Add an attachment to the queue...
     */
    private void addToQueue(final UploadItem attachment) {
        // A canceled item is dropped here and never enters the deque.
        if (!attachment.isCanceled()) {
            synchronized (uploadQueue) {
                Logger.debugFormat("compressed:%s,%s", attachment.isQrCode(), attachment);
                uploadQueue.add(attachment);
                // Wakes the worker if it is waiting on an empty deque.
                uploadQueue.notifyAll();
            }
        }
    }

    @Subscribe
    public void onPhotoDeleteEvent(final PhotoDeleteEvent event) {
        Logger.debug("try to remove info:" + event.info);
        // Removal runs through AsyncExecutor rather than directly on the event's thread.
        AsyncExecutor.execute(RemoveFromQueueAction.create(this, event));
    }

    /**
     * Remove the attachment of the event from the queue
     */
    private void removeFromQueue(final PhotoDeleteEvent event) {
        synchronized (uploadQueue) {
            // Removes the first element equal to the event's info, and does nothing if there is no
            // such element.
            uploadQueue.remove(event.info);
            Logger.debug("mDeque_size:" + uploadQueue.size());
            // A worker woken by this call finds the deque empty or not and either waits again or
            // takes the next item.
            uploadQueue.notifyAll();
        }
    }

    private void startWorker() {
        // The executor has one thread, so at most one loop runs at a time.
        executor.submit(new TaskRunner.SafeTask(QueueLoopAction.create(this), true));
    }

    /**
     * 开始上传循环
     */
    private void runQueueLoop() {
        Logger.debug("mDeque init");
        // The flag is volatile, so the value written by onDestroy is seen on the worker thread.
        while (running) {
            synchronized (uploadQueue) {
                // get upload task from the queue
                final UploadItem attachment = uploadQueue.poll();
                // poll returns null instead of blocking when the deque is empty, which sends the
                // loop into wait.
                if (attachment == null) {
                    //队列为空时等待新的数据项
                    try {
                        Logger.debug("mDeque wait onPhotoCompleteEvent");
                        // wait releases the deque's monitor, which lets addToQueue and
                        // removeFromQueue get in and notify.
                        uploadQueue.wait();
                    } catch (InterruptedException e) {
                        // After an interrupt the loop checks running again, so an interrupt
                        // outside onDestroy only restarts the wait.
                        Logger.errorFormat(e, "execution occurs error:" + e);
                    }
                } else {
                    Logger.debug("mDeque poll, mDeque contain size::" + uploadQueue.size());
                    // The whole upload runs inside the synchronized block, so add and remove calls
                    // wait until the current item is finished.
                    if (attachment.getType() == AttachmentType.TYPE_CHAT_IMG.getValue()) {
                        uploadChatImage(attachment);
                    } else {
                        dispatchUpload(attachment);
                    }
                }
            }
        }
    }
    
    private void dispatchUpload(final UploadItem attachment) {
        // uploadToGroup returns the same item it was given, with its fields updated.
        final UploadItem uploaded = uploadToGroup(attachment, GroupUploader.create());
        // Only group avatars and post images produce an event, and any other type is uploaded
        // without one.
        if (uploaded.getType() == AttachmentType.TYPE_GROUP_AVATAR.getValue()) {
            EventPoster.post(new GroupAvatarUploadedEvent(uploaded));
        } else if (uploaded.getType() == AttachmentType.TYPE_POST_IMG.getValue()) {
            EventPoster.post(new PostImageUploadedEvent(uploaded));
        }
    }

    private void uploadChatImage(final UploadItem attachment) {
        ChatMessage info = null;
        try {
            Logger.debugFormat("uploadChatImg:%s", attachment);
            // If the chat message is no longer stored, the item is dropped and no chat state is
            // written.
            info = AppContext.getInstance().getChatDao().find(attachment.getGroupId(), attachment.getMessageId());
            if (info == null) {
                Logger.debugFormat("chat is missing, item:%s", attachment);
                return;
            }

            UploadItem uploaded = attachment;
            // An item that already has a URL skips the upload and goes straight to updating the
            // chat.
            final boolean isUploadNeeded = StringHelper.isEmpty(attachment.getUrl());
            if (isUploadNeeded) {
                uploaded = uploadToChat(attachment, ChatUploader.create());
            }

            // An empty URL at this point means the file was missing or the upload gave no URL, so
            // the chat is marked failed.
            if (StringHelper.isEmpty(uploaded.getUrl())) {
                updateChatState(info, ChatMessage.Status.C_FAILED);
                return;
            }

            info.attachment = uploaded;

            PBGroupChat pbGroupChat = info.groupChat;
            // Rebuilds the protobuf chat from the existing one with the image URL, width and
            // height as Float, and the QR flag.
            pbGroupChat = new PBGroupChat.Builder(pbGroupChat).image(info.attachment.getUrl())
                    .width(new Float(info.attachment.getWidth())).height(new Float(info.attachment.getHeight()))
                    .isQRCode(attachment.isQrCode()).build();
            info.groupChat = pbGroupChat;
            Logger.debugFormat("forward pbGroupChat:%s", pbGroupChat);
            // The message is saved before ChatForwardEvent is posted.
            AppContext.getInstance().getChatDao().save(info);
            EventPoster.post(new ChatForwardEvent(info));

        } catch (Throwable e) {
            // info is still null if the lookup itself threw, and updateChatState ignores null.
            Logger.errorFormat(e, "failed to upload img for chat:" + e);
            updateChatState(info, ChatMessage.Status.C_FAILED);
        }
    }

    /**
     * A null chat is ignored; otherwise the new state is saved and a ChatStateEvent is posted.
     */
    private void updateChatState(ChatMessage chat, ChatMessage.Status state) {
        if (chat != null) {
            chat.state = state.getValue();
            AppContext.getInstance().getChatDao().save(chat);
            EventPoster.post(new ChatStateEvent(chat, null));
        }
    }
    private UploadItem uploadToGroup(UploadItem attachment, Uploader fp) {
        try {
            Logger.debug("start to upload2Group:" + attachment);
            // A zero progress event is posted before each attempt.
            EventPoster.post(new UploadProgressEvent(attachment, 0.0));
            // count this attempt
            attachment.setRetryCount(attachment.getRetryCount() + 1);
            // The retry count above has already gone up even when the file is missing.
            if (!FileHelper.exists(attachment.getLocalPath())) {
                Logger.debug("compress failed.");
                // This return still passes through the finally block, so the item is synced to the
                // database.
                return attachment;
            }

            final File originFile = new File(attachment.getLocalPath());
            final BitmapFactory.Options options = BitmapHelper.decodeBounds(originFile.getAbsolutePath());
            attachment.setWidth(options.outWidth);
            attachment.setHeight(options.outHeight);

            // An existing URL is kept, so only the dimensions are refreshed.
            if (StringHelper.isEmpty(attachment.getUrl())) {
                // url
                attachment.setUrl(UploadHelper.upload(fp, originFile,
                        UploadHelper.buildKey(originFile.getName(), attachment.getType()), attachment));
            }

            Logger.debug("upload2Group result:" + attachment);
        } catch (Throwable e) {
            Logger.errorFormat(e, "failed to handle img:" + attachment);
        } finally {
            // Runs after success, after a missing file and after an exception alike.
            syncItemToDb(attachment);
        }

        Logger.debug("handle item finished:" + attachment);
        return attachment;
    }

    /**
     * The item is marked handled before the lookup.
     */
    private void syncItemToDb(UploadItem attachment) {
        // update local database
        attachment.setHandled(true);
        // The lookup uses the item's type and id. A deleted row is not saved back, a row that
        // already has a URL and is handled is left as it is, and every other row is overwritten.
        final UploadItem itemFromDb =
                AppContext.getInstance().getUploadItemDao().find(AttachmentType.fromValue(attachment.getType()), attachment.getId());
        if (itemFromDb == null) {
            Logger.debug("itemFromDb is deleted :" + attachment);
        } else if (StringHelper.isNotEmpty(itemFromDb.getUrl()) && itemFromDb.isHandled()) {
            Logger.debug("itemFromDb is finished:" + attachment);
        } else {
            AppContext.getInstance().getUploadItemDao().save(attachment);
        }
    }

    /**
     *  图片上传
     */
    private UploadItem uploadToChat(UploadItem attachment, Uploader fp) {
        // Works like uploadToGroup but posts no progress event and in finally only marks the item
        // handled, without writing to the upload table.
        try {
            Logger.debug("start to upload2Chat:" + attachment);
            // count this attempt
            attachment.setRetryCount(attachment.getRetryCount() + 1);
            if (!FileHelper.exists(attachment.getLocalPath())) {
                Logger.debug("compress failed.");
                return attachment;
            }

            final File originFile = new File(attachment.getLocalPath());
            final BitmapFactory.Options options = BitmapHelper.decodeBounds(originFile.getAbsolutePath());
            attachment.setWidth(options.outWidth);
            attachment.setHeight(options.outHeight);

            if (StringHelper.isEmpty(attachment.getUrl())) {
                // url
                attachment.setUrl(UploadHelper.upload(fp, originFile,
                        UploadHelper.buildKey(originFile.getName(), attachment.getType()), attachment));
            }

            Logger.debug("upload2Chat result:" + attachment);
        } catch (Throwable e) {
            Logger.errorFormat(e, "failed to handle img:" + attachment);
        } finally {
            attachment.setHandled(true);
        }

        Logger.debug("handle item finished:" + attachment);
        return attachment;
    }


    /**
     * Runs the queue loop on the calling thread until running is cleared.
     */
    public static void startQueueLoop(final ImgUploadService service) {
        service.runQueueLoop();
    }

    /**
     * Lets code outside the class that holds a service remove a queued item under the deque's
     * lock.
     */
    public static void removeQueueItem(final ImgUploadService service, final PhotoDeleteEvent event) {
        service.removeFromQueue(event);
    }

    /**
     * Lets code outside the class hand a compressed item to the private addToQueue.
     */
    public static void enqueueItem(final ImgUploadService service, final UploadItem item) {
        service.addToQueue(item);
    }

}
