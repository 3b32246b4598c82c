/*
 * Shows one photo of a post with a progress overlay for its upload and a delete button.
 * setPhotoInfo picks the image source and has to run before the view is attached, because loading
 * and both event handlers read the photo. While attached, the view is registered on the EventBus
 * and keeps one Rx subscription that fetches the uploader's stored record for the photo; progress
 * and completion events for the same photo id drive the overlay through updateProgress. Detaching
 * unregisters the view and cancels that subscription.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.videoplayer.R;

import unnamed.ButtonClickListener;
import unnamed.PostImgErrorConsumer;
import unnamed.EventBus;
import unnamed.ImageLoadUtil;
import unnamed.Logger;
import unnamed.PhotoCompleteEvent;
import unnamed.PhotoInfo;
import unnamed.PhotoProgressEvent;
import unnamed.PhotoSelectEvent;
import unnamed.PostImgConsumer;
import unnamed.PostImgRunTask;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class PostImgView extends RelativeLayout {

    private TextView progressText;
    private View progressContainer;
    private View clickView;
    private View.OnClickListener deleteClickListener;
    private PhotoInfo photoInfo;
    private View loadingView;
    private ImageView imageView;

    /**
     * The single query started by loadImage; it is replaced on each reload and cancelled on
     * detach.
     */
    private Subscription imageSubscription;

    public PostImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public PostImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostImgView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_post_img_item, this);
        progressText = (TextView) this.findViewById(R.id.tv_progress);
        loadingView = findViewById(R.id.loading_indi);
        progressContainer = findViewById(R.id.progress_container);
        imageView = (ImageView) findViewById(R.id.imageView);
        clickView = findViewById(R.id.delete_click_view);
        // The click is forwarded only when a delete listener has been set; otherwise it is
        // ignored.
        clickView.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        deleteClickListener = listener;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
        if (StringUtils.isEmpty(photoInfo.getPath())) {
            ImageLoadUtil.loadImage(photoInfo.getUrl(), imageView);
        } else {
            ImageLoadUtil.loadImage("file://" + photoInfo.getPath(), imageView);
        }
    }

    /**
     * Drops the photo (the delete button): marks it cancelled and announces it (the upload service
     * takes the event as a deletion) before its stored record is removed on the IO thread.
     */
    public void reset() {
        getPhotoInfo().setCancelled(true);
        EventBus.post(new PhotoSelectEvent(getPhotoInfo()));
        RxThreadUtils.runOnIO(PostImgRunTask.create(this));
    }

    /**
     * Only reloadImageOf calls this. Despite its name it loads nothing: it deletes the uploader's
     * record for this photo, keyed by type and name.
     */
    private void reloadImage() {
        AppContext.component().qiniuUploader().removeImage(getPhotoInfo().getType(), getPhotoInfo().getName());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are handled only between this registration and the unregister in
        // onDetachedFromWindow.
        EventBus.register(this);
        loadImage();
    }

    private void loadImage() {
        // Cancelling the earlier query first keeps repeated completion events from leaving several
        // fetches alive that could deliver out of order.
        if (imageSubscription != null) {
            RxThreadUtils.unsubscribe(imageSubscription);
        }
        // Emits at most one record and never completes; when the uploader has no record nothing is
        // delivered and the overlay keeps its current state.
        imageSubscription = Observable.create(new Observable.OnSubscribe<PhotoInfo>() {
            @Override
            public void call(Subscriber<? super PhotoInfo> subscriber) {
                PhotoInfo photoInfo = AppContext.component().qiniuUploader()
                        .getImage(getPhotoInfo().getType(), getPhotoInfo().getName());
                if (photoInfo == null) {
                    Logger.logDebug("image not found:%s", getPhotoInfo());
                } else {
                    subscriber.onNext(photoInfo);
                }
            }
        })
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(
                        PostImgConsumer.create(this),
                        PostImgErrorConsumer.getInstance());
    }

    /**
     * Maps a stored record to an updateProgress code: uploading without an uploaded URL shows the
     * spinner (-1), uploading with one hides the overlay (100), and not uploading shows the
     * overlay without the spinner (-2).
     */
    private void updateState(PhotoInfo photoInfo) {
        if (photoInfo.isUploading()) {
            if (StringUtils.isEmpty(photoInfo.getUploadedUrl())) {
                updateProgress(-1);
            } else {
                updateProgress(100);
            }
        } else {
            updateProgress(-2);
        }
    }

    private static void reportError(Throwable throwable) {
        Logger.logError(throwable, "failed to handle img state.");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        RxThreadUtils.unsubscribe(imageSubscription);
    }

    @Subscribe
    public void onPhotoCompleteEvent(PhotoCompleteEvent event) {
        // Matches on photo id rather than on object identity, so a record that was fetched again
        // still reaches this view; a match re-runs the query to refresh the overlay.
        if (StringUtils.isEqual(event.photoInfo.getPhotoId(), photoInfo.getPhotoId())) {
            Logger.logDebug("m onPostImgCompleteEvent :%s, im:%s", event, this);
            loadImage();
        }
    }

    @Subscribe
    public void onPhotoProgressEvent(PhotoProgressEvent event) {
        if (StringUtils.isEqual(event.item.getPhotoId(), photoInfo.getPhotoId())) {
            Logger.logDebug("event, progress:%s", (int) (event.progress * 100));
            // The fraction is scaled and truncated: 0.425 gives 42, and only a full 1.0 reaches
            // 100 and hides the overlay.
            updateProgress((int) (event.progress * 100));
        }
    }

    // 100 and above hides the overlay, 0..99 shows the percentage,
    // -1 shows the loading indicator, -2 shows the overlay without it
    private void updateProgress(int progress) {
        Logger.logDebug("percent:%s", progress);
        if (progress >= 100) {
            progressContainer.setVisibility(GONE);
        } else if (progress >= 0) {
            loadingView.setVisibility(GONE);
            progressText.setText(progress + "%");
            progressContainer.setVisibility(VISIBLE);
        } else if (progress == -1) {
            progressText.setText("");
            loadingView.setVisibility(VISIBLE);
            progressContainer.setVisibility(VISIBLE);
        } else if (progress == -2) {
            progressText.setText("");
            loadingView.setVisibility(GONE);
            progressContainer.setVisibility(VISIBLE);
        }
    }

    // Static entry points for the callback classes
    public static void updateStateOf(PostImgView view, PhotoInfo info) {
        // Touches views, so this has to be called on the main thread.
        view.updateState(info);
    }

    public static void logError(Throwable throwable) {
        reportError(throwable);
    }

    public static void reloadImageOf(PostImgView view) {
        view.reloadImage();
    }
}
