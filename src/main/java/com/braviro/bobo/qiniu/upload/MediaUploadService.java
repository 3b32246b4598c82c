/*
 * Uploads chat photos and voice clips for group chat messages in the background, then sends the
 * updated message on once its file has a remote URL. Bus event handlers feed two lazily created
 * single-thread executors, one for images and one for voice, so uploads of each kind run one at a
 * time in submission order. The static perform methods are the entry points for those tasks. They
 * read the cached chat message, compress and upload the file, write the URL into the message's
 * protocol object and post an AddChatMessageEvent. A failure marks the message C_FAILED and posts
 * a SendChatCompleteEvent.
 */
package com.braviro.bobo.qiniu.upload;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.braviro.android.business.upload.AbsImageUploadService;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.chat.PBGroupChat;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AddChatMessageEvent;
import unnamed.BitmapUtils;
import unnamed.EventBus;
import unnamed.FileUtils;
import unnamed.GroupChatMessage;
import unnamed.ImageCompressor;
import unnamed.ImageType;
import unnamed.Logger;
import unnamed.MediaStrategy;
import unnamed.MediaUploadCallbackTask;
import unnamed.MediaUploadRequestTask;
import unnamed.PhotoInfo;
import unnamed.PhotoListEvent;
import unnamed.PhotoSelectEvent;
import unnamed.QiniuUploader;
import unnamed.QrCodeDecoder;
import unnamed.SendChatCompleteEvent;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SubmitChatVoiceEvent;

public class MediaUploadService extends AbsImageUploadService {


    /**
     * Set by each constructor call so the static isUploading can reach the running service; it is
     * null until the service is first created.
     */
    private static MediaUploadService instance;

    public MediaUploadService() {
        instance = this;
    }

    /**
     * Starts the service against the application context; Android creates it once, and later calls
     * only deliver another start.
     */
    public static void startUploadService() {
        AppContext.me().startService(new Intent(AppContext.me(), MediaUploadService.class));
    }

    /** True while a chat photo is uploading or queued. */
    public static boolean isUploading() {
        // Reports false whenever the service has never been created, without asking the base class
        // about its queue.
        return instance != null && instance.hasPendingUploads();
    }


    /**
     * Both are created on first use by the getters below and shut down in onDestroy. Either may
     * stay null if no upload of that kind ever ran.
     */
    private ExecutorService imageExecutor;
    private ExecutorService voiceExecutor;

    /**
     * A single thread means chat photos compress and upload one after another, in the order they
     * were submitted.
     */
    private ExecutorService getImageExecutor() {
        if (imageExecutor != null)
            return imageExecutor;
        imageExecutor = Executors.newSingleThreadExecutor();
        return imageExecutor;
    }

    private ExecutorService getVoiceExecutor() {
        if (voiceExecutor != null)
            return voiceExecutor;
        voiceExecutor = Executors.newSingleThreadExecutor();
        return voiceExecutor;
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because each pool exists only after its first submission;
        // shutdown still lets tasks already queued run.
        if (imageExecutor != null)
            imageExecutor.shutdown();
        if (voiceExecutor != null)
            voiceExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    protected QiniuUploader getImageDao() {
        return AppContext.component().qiniuUploader();
    }


    /**
     * 用户上传图片
     */
    @Subscribe
    public void onPhotoAddEvent(PhotoListEvent event) {
        // A single chat-image entry sends the whole list down the chat path, including any other
        // photos in it. Only lists with no chat image fall through to the base class handling.
        for (PhotoInfo photoInfo : event.photos) {
            if (photoInfo.getType() == ImageType.TYPE_CHAT_IMG.getValue()) {
                uploadChatImages(event.photos);
                return;
            }
        }
        super.onPhotoSelectEvent(event);
    }

    /**
     * 用户删除一张图片
     */
    @Subscribe
    public void onPhotoDeleteEvent(PhotoSelectEvent event) {
        super.onPhotoDelEvent(event);
    }


    @Subscribe
    public void onSubmitChatVoiceEvent(SubmitChatVoiceEvent event) {
        Logger.logDebug("onSubmitChatVoiceEvent:%s", event);
        submitVoiceUpload(event.chatMessage);
    }


    /**
     * Accepts null because uploadChatImage can fail before its cache lookup has produced a
     * message. The new state is saved to the chat cache before the event is posted, so listeners
     * reading the cache see it.
     */
    private static void updateChatStatus(GroupChatMessage message, GroupChatMessage.MessageState state) {
        if (message == null) {
            return;
        }

        message.state = state.getValue();
        AppContext.component().chatCache().saveGroupChat(message);
        //notify listeners of the state change
        EventBus.post(new SendChatCompleteEvent(message, null));
    }


    //////////////chat photo//////////////////////////

    private void uploadChatImages(List<PhotoInfo> photoInfos) {
        // Each photo becomes its own task, so one failing photo does not stop the rest.
        for (PhotoInfo photoInfo : photoInfos) {
            handleItem(photoInfo);
        }
    }

    private void handleItem(final PhotoInfo item) {
        getImageExecutor().submit(MediaUploadCallbackTask.create(this, item));
    }


    private void uploadChatImage(PhotoInfo photoInfo) {
        GroupChatMessage message = null;
        try {
            Logger.logDebug("uploadChatImg:%s", photoInfo);
            // The message is looked up by group and chat id. A photo whose message is gone is
            // dropped with only a log line and no state change.
            message = AppContext.component().chatCache().getGroupChat(photoInfo.getGroupId(), photoInfo.getChatId());
            if (message == null) {//chat isn't exist
                Logger.logDebug("chat is missing, item:%s", photoInfo);
                return;
            }
            //compress
            photoInfo = ImageCompressor.compressAsync(photoInfo).get();

            // A photo already marked checked skips the QR decode and keeps its earlier flag.
            // Otherwise the image is decoded with a 600 by 600 target before the decode.
            if (!photoInfo.isChecked()) {
                boolean isQrCode = QrCodeDecoder.decode(BitmapUtils.decodeSampled(photoInfo.getPath(), 600, 600)) != null;
                photoInfo.setQrCode(isQrCode);
            }

            // A photo that already carries a URL is not uploaded again.
            if (StringUtils.isEmpty(photoInfo.getUrl())) {//not uploaded yet
                photoInfo = handleChatImage(photoInfo, getImageDao().getStrategy(photoInfo.getType()));
            }

            // handleChatImage swallows its own errors and leaves the URL empty, so an empty URL
            // here is how an upload failure shows up.
            if (StringUtils.isEmpty(photoInfo.getUrl())) {
                updateChatStatus(message, GroupChatMessage.MessageState.C_FAILED);
            } else {
                message.photoInfo = photoInfo;
                // The builder copies the existing protocol message and replaces only the image
                // fields; width and height are the pixel bounds stored on the photo.
                message.pbGroupChat = new PBGroupChat.Builder(message.pbGroupChat)
                        .image(message.photoInfo.getUrl())//images
                        .width(new Float(message.photoInfo.getWidth()))
                        .height(new Float(message.photoInfo.getHeight()))
                        .isQRCode(photoInfo.isQrCode())
                        .build();

                Logger.logDebug("forward pbGroupChat:%s", message.pbGroupChat);
                // The message is saved before posting, so the cached copy already has the URL when
                // the message goes on.
                AppContext.component().chatCache().saveGroupChat(message);

                EventBus.post(new AddChatMessageEvent(message));
            }
        } catch (Throwable e) {
            // Catching Throwable means errors such as running out of memory while decoding also
            // mark the message failed.
            Logger.logError(e, "failed to upload img for chat:" + e);
            updateChatStatus(message, GroupChatMessage.MessageState.C_FAILED);
        }
    }


    /**
     * handle photo info for chats, no compress here
     */
    private PhotoInfo handleChatImage(PhotoInfo info, MediaStrategy strategy) {
        try {
            Logger.logDebug("start to upload2Chat:%s", info);
            // The attempt is counted before any check, so a missing file still uses up an attempt.
            info.setTryCount(info.getTryCount() + 1);

            // A missing file returns with no URL, which the caller treats as a failed upload.
            if (!FileUtils.isFile(info.getPath())) {
                Logger.logDebug("compress failed.");
                return info;
            }

            File file = new File(info.getPath());
            // Only the bounds are read, not the pixels, to fill in width and height for the
            // message.
            BitmapFactory.Options opts = BitmapUtils.getImageBounds(file.getAbsolutePath());
            info.setWidth(opts.outWidth);
            info.setHeight(opts.outHeight);
            if (StringUtils.isEmpty(info.getUrl())) {
                // The strategy builds the object key from its bucket, the uploader's current date
                // string and the local file name.
                String fileKey = strategy.nameGenerator.generate(strategy.getQiniuConfig().getBucket(), QiniuUploader.currentDateString(), file.getName());
                String imgUrl = getImageDao().uploadImage(file, fileKey, info);
                info.setUrl(imgUrl);
            }
            Logger.logDebug("upload2Chat result:%s", info);
        } catch (Throwable e) {
            Logger.logError(e, "failed to handle img:" + info);
        } finally {
            // The finally block marks the item finished whether the upload worked, threw or
            // returned early.
            info.setFinished(true);
        }

        Logger.logDebug("handle item finished:%s", info);
        return info;
    }


    //////////////chat voice//////////////////////////

    private void submitVoiceUpload(GroupChatMessage chatMessage) {
        getVoiceExecutor().submit(MediaUploadRequestTask.create(this, chatMessage));
    }

    private void uploadVoiceChat(GroupChatMessage chatMessage) {
        try {
            // The strategy is chosen by the voice info's media type and supplies both the key and
            // the upload type.
            MediaStrategy strategy = getImageDao().getStrategy(chatMessage.voiceInfo.getMediaType());
            // A clip that already has a key is not uploaded again and goes straight to building
            // the message.
            if (StringUtils.isEmpty(chatMessage.voiceInfo.getQiniuKey())) {
                File file = new File(chatMessage.voiceInfo.getLocalPath());
                String fileKey = strategy.nameGenerator.generate(strategy.getQiniuConfig().getBucket(), QiniuUploader.currentDateString(), file.getName());
                String remoteUrl = AppContext.component().qiniuUploader().uploadVoice(file, fileKey, strategy.getMediaType());
                // The result is stored even when empty, so a later attempt sees no key and uploads
                // again.
                chatMessage.voiceInfo.setQiniuKey(remoteUrl);
                if (StringUtils.isEmpty(remoteUrl)) {
                    Logger.logError("failed to upload voice file:" + chatMessage);
                    updateChatStatus(chatMessage, GroupChatMessage.MessageState.C_FAILED);
                    return;
                }
            }
            // Only the voice field is replaced; the rest of the protocol message is copied over
            // unchanged.
            chatMessage.pbGroupChat = new PBGroupChat.Builder(chatMessage.pbGroupChat)
                    .voice(chatMessage.voiceInfo.getQiniuKey())
                    .build();

            EventBus.post(new AddChatMessageEvent(chatMessage));
        } catch (Throwable e) {
            Logger.logError(e, "failed to send voice chat, exception:" + e);
            updateChatStatus(chatMessage, GroupChatMessage.MessageState.C_FAILED);
        }
    }


    // entry points for the upload tasks
    public static void performVoiceUpload(MediaUploadService instance, GroupChatMessage chatMessage) {
        // These static helpers give the tasks access to the private upload methods; neither checks
        // instance for null.
        instance.uploadVoiceChat(chatMessage);
    }

    public static void performImageUpload(MediaUploadService instance, PhotoInfo photoInfo) {
        instance.uploadChatImage(photoInfo);
    }

}
