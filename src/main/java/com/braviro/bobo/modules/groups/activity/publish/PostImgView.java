/*
 * Shows one attached photo with a delete button and an upload-progress overlay. setPhotoInfo must
 * be called before the view is attached, because loading and every event handler read photoInfo.
 * While attached, the view listens on the event bus and reads the photo's upload state from the
 * photo cache off the main thread. Progress events update the percentage, and completion events
 * read the cache again. Deleting marks the photo, broadcasts the deletion and removes the cache
 * entry in the background.
 */
package com.braviro.bobo.modules.groups.activity.publish;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.videoplayer.R;

import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageLoaderUtils;
import unnamed.Logger;
import unnamed.OnViewClickListener;
import unnamed.PhotoCacheKeys;
import unnamed.PhotoDeleteEvent;
import unnamed.PhotoProgressEvent;
import unnamed.PostImgCompleteEvent;
import unnamed.PostPhoto;
import unnamed.RxUtils;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import unnamed.StringUtils;

public class PostImgView extends RelativeLayout {

    private TextView progressText;
    private View loadingIcon;

    private View progressContainer;
    private ImageView imageView;
    private View deleteButton;

    private PostPhoto photoInfo;

    /**
     * Set by the owner; the delete button forwards its clicks here, and clicks do nothing while it
     * is null.
     */
    private OnClickListener deleteListener;

    /**
     * The pending cache lookup; it is replaced on each reload and unsubscribed on detach.
     */
    private Subscription imageSubscription;

    public PostImgView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_post_image, this);
        progressText = (TextView) findViewById(R.id.tv_progress);
        loadingIcon = findViewById(R.id.loading_icon);

        progressContainer = findViewById(R.id.progress);
        imageView = (ImageView) findViewById(R.id.img_image);
        deleteButton = findViewById(R.id.delete);

        deleteButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                if (deleteListener != null) {
                    deleteListener.onClick(v);
                }
            }
        });
    }

    public void setOnDeleteClickListener(final OnClickListener listener) {
        deleteListener = listener;
    }

    public PostPhoto getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(final PostPhoto photoInfo) {
        this.photoInfo = photoInfo;
        ImageLoaderUtils.loadImage(imageView, "file://" + this.photoInfo.getLocalPath());
    }

    public void delete() {
        // The view itself stays in place; it marks the photo deleted, and whoever receives
        // PhotoDeleteEvent handles the rest.
        getPhotoInfo().setDeleted(true);

        EventBus.post(new PhotoDeleteEvent(getPhotoInfo()));
        RxUtils.runAsync(() -> removeFromCache());
    }

    private void removeFromCache() {
        AppContext.getInstance().photoCache()
                .removePhoto(PhotoCacheKeys.fromType(getPhotoInfo().getSourceType()), getPhotoInfo().getPhotoId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with unregistration in onDetachedFromWindow, so a detached
        // view gets no events.
        EventBus.register(this);
        loadImageInfo();
    }

    private void loadImageInfo() {
        // The earlier lookup is dropped first, so an older result cannot overwrite the state of a
        // newer one.
        if (imageSubscription != null) {
            RxUtils.unsubscribe(imageSubscription);
        }
        imageSubscription = Observable.create(new Observable.OnSubscribe<PostPhoto>() {
            @Override
            public void call(final Subscriber<? super PostPhoto> sub) {
                final PostPhoto photo = AppContext.getInstance().photoCache()
                        .getPhoto(PhotoCacheKeys.fromType(getPhotoInfo().getSourceType()), getPhotoInfo().getPhotoId());
                // When the photo is missing nothing is emitted, so the overlay keeps whatever
                // state it had.
                if (photo == null) {
                    Logger.logDebug("image not found:" + getPhotoInfo());
                } else {
                    sub.onNext(photo);
                }
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(this::updateUploadState, PostImgView::logError);
    }

    private void updateUploadState(final PostPhoto photo) {
        // The codes mean: finished with an empty URL gives -1, finished with a URL gives 100, and
        // still uploading gives -2.
        if (photo.isUploadDone()) {
            // 已完成
            if (StringUtils.isEmpty(photo.getUploadUrl())) { // 上传失败
                updateProgress(-1);
            } else { // 上传成功
                updateProgress(100);
            }
        } else {
            updateProgress(-2);
        }
    }

    private static void logError(final Throwable e) {
        Logger.logError(e, "failed to handle img state.");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        RxUtils.unsubscribe(imageSubscription);
    }

    @Subscribe
    public void onPostImgCompleteEvent(final PostImgCompleteEvent event) {
        // Completion events for every photo reach every view, so only the matching photo id
        // triggers a reload.
        if (!StringUtils.isEqual(event.photo.getPhotoId(), photoInfo.getPhotoId())) {
            return;
        }
        Logger.logDebug("m onPostImgCompleteEvent :" + event + ", im:" + this);
        loadImageInfo();
    }

    /**
     * 更新上传进度
     *
     * @param percent 100为完成， 小于100为正在上传， -1代表完成但失败.
     */
    private void updateProgress(final int percent) {
        Logger.logDebug("percent:" + percent);
        // Any value of 100 or more hides the overlay; 0 to 99 shows the percentage text without
        // the icon. -1 shows the icon with no text, -2 shows an empty overlay, and other negative
        // values leave the view as it was.
        if (percent >= 100) {
            progressContainer.setVisibility(View.GONE);
        } else if (percent >= 0) {
            loadingIcon.setVisibility(View.GONE);
            progressText.setText(percent + "%");
            progressContainer.setVisibility(View.VISIBLE);
        } else if (percent == -1) { // 上传失败
            progressText.setText("");
            loadingIcon.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
        } else if (percent == -2) { // 上传未完成
            progressText.setText("");
            loadingIcon.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onPhotoProgressEvent(final PhotoProgressEvent event) {
        if (!StringUtils.isEqual(event.photo.getPhotoId(), photoInfo.getPhotoId())) {
            return;
        }
        Logger.logDebug("event, progress:%s", (int) (event.progress * 100));
        // Progress is a fraction scaled to a percentage and truncated, so 0.456 becomes 45.
        updateProgress((int) (event.progress * 100));
    }
}
