/*
 * Offers a share dialog for screenshots taken while an activity is in front. On each resume it
 * subscribes to ScreenshotDetector for that activity and keeps the activity only through a
 * WeakReference. On pause, clearShare clears that reference and cancels the subscription. Each
 * emitted path becomes a PhotoInfo shown in the share dialog, but only if the activity still
 * exists and is still on top.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.braviro.bobo.AppContext;
import com.braviro.commons.ui.activity.SimpleActivity;
import com.braviro.commons.ui.activity.SimpleFragmentActivity;

import java.lang.ref.WeakReference;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShareImageOnResume extends ActivityLifecycleListener {

    private WeakReference<Activity> activityRef;
    private Subscription subscription;

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        Logger.logDebug("on Resumed calls name = [%s]", activity.getClass().getSimpleName());

        Observable observable = ScreenshotDetector
                .observeScreenshots(activity)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        // For these two base classes the stream is also tied to the activity's lifecycle; any
        // other activity relies on onActivityPaused alone to stop it.
        if (activity instanceof SimpleActivity) {
            observable = observable.compose(((SimpleActivity) activity).bindLifecycle());
        } else if (activity instanceof SimpleFragmentActivity) {
            observable = observable.compose(((SimpleFragmentActivity) activity).bindLifecycle());
        }

        // The subscriber captures this reference object, so once clearShare clears it, a late
        // emission finds null and does nothing.
        this.activityRef = new WeakReference<>(activity);
        this.subscription = observable.subscribe(createShareCallback(activityRef));
    }

    private void clearShare() {
        Logger.logDebug("call clear():");
        if (activityRef != null) {
            activityRef.clear();
        }
        SubscriptionUtils.unsubscribe(subscription);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Logger.logDebug("on Paused calls name = [%s]", activity.getClass().getSimpleName());
        clearShare();
    }

    @NonNull
    private static Subscriber<String> createShareCallback(final WeakReference<Activity> activityRef) {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
                Logger.logDebug("call() onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // The error is only logged; under Rx rules the subscription then ends, so no
                // further screenshots are handled until the activity resumes again.
                Logger.logDebug("call() error: %s", e);
            }

            @Override
            public void onNext(String path) {
                shareImage(path, activityRef);
            }
        };
    }

    private static void shareImage(String path, WeakReference<Activity> activityRef) {
        Activity activity = activityRef.get();
        // An activity that has been collected or cleared is skipped silently.
        if (activity != null) {
            Logger.logDebug("call actionShare(): ImagePath = [%s], activityName: %s, currentActivityName: %s",
                    path, activity.getClass().getSimpleName(), Navigator.getTopActivityName(activity));
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPath(path);
            photoInfo.setCompress(false);
            // Fixed 168x168 size, quality 100 and no compression; each share gets a fresh tag from
            // StringUtils.generateId.
            photoInfo.setWidth(168);
            photoInfo.setQuality(100);
            photoInfo.setHeight(168);
            photoInfo.setMaxSize(100);
            photoInfo.setTag(StringUtils.generateId());
            photoInfo.setType(ImageType.TYPE_CHAT_IMG.getValue());
            // only share when the screenshot was taken while this activity is on top
            if (activity.getClass().getSimpleName().equals(Navigator.getTopActivityName(activity))) {
                AppContext.component().shareDialogHelper()
                        .showShareDialog(activity, new ShareData(photoInfo));
            }
        }
    }

}
