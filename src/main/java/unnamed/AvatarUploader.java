package unnamed;

import android.content.Context;

import com.braviro.bobo.qiniu.upload.MediaUploadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Picks an avatar (a square from the gallery) and uploads it through the upload service. The host sees the picked
 * file at once; the uploaded URL is handed out by upload, or, while the upload still runs, by uploadPending once the
 * service reports the photo done (PhotoCompleteEvent, which the host listens for).
 */
public class AvatarUploader {
    private static final int AVATAR_SIZE = 400;

    public interface Callback2 {
        Context getContext();

        void onAvatarUploaded(String url);
    }

    private final Callback2 host;
    private final int type;
    private PhotoInfo photo;

    public AvatarUploader(Callback2 host, int type) {
        this.host = host;
        this.type = type;
        MediaUploadService.startUploadService();
    }

    public void showPicker() {
        MediaPicker.getInstance().pickSquareCropImage(new MediaPicker.MediaCallback() {
            @Override
            public void onSuccess(int requestId, List<PhotoInfo> photos) {
                onPicked(photos.get(0));
            }

            @Override
            public void onFailure(int requestId, String error) {
                Logger.logDebug("avatar pick failed:%s", error);
            }
        }, AVATAR_SIZE);
    }

    private void onPicked(PhotoInfo picked) {
        picked.setType(type);
        picked.setPhotoId(StringUtils.randomId());
        picked.setTime(System.currentTimeMillis());
        photo = picked;
        host.onAvatarUploaded("file://" + picked.getPath());
        EventBus.post(new PhotoListEvent(new ArrayList<>(Collections.singletonList(picked))));
    }

    /** done gets the avatar's URL, or an empty list when none was picked; while it uploads, a loading dialog shows. */
    public void upload(Action1<List<String>> done) {
        if (photo == null) {
            done.call(new ArrayList<>());
        } else if (StringUtils.isNotEmpty(photo.getUrl())) {
            done.call(Collections.singletonList(photo.getUrl()));
        } else {
            LoadingDialog.showLoading(host.getContext());
        }
    }

    /** After the service reported a photo: hands out the URL, or reports a failed upload (and sends it again when retry). */
    public void uploadPending(Action1<List<String>> done, boolean retry) {
        if (photo == null || !photo.isHandled()) {
            return;
        }
        LoadingDialog.dismissCurrent();
        if (StringUtils.isNotEmpty(photo.getUrl())) {
            done.call(Collections.singletonList(photo.getUrl()));
        } else {
            ToastUtils.showBottomToast("头像上传失败，请重试");
            if (retry) {
                photo.setHandled(false);
                EventBus.post(new PhotoListEvent(new ArrayList<>(Collections.singletonList(photo))));
            }
        }
    }

    public void release() {
        photo = null;
    }
}
