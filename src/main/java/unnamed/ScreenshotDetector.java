/*
 * Emits the file paths of new screenshots as an RxJava Observable. observeScreenshots first asks
 * for read-external-storage permission on the top activity. A denial, or no top activity, turns
 * into a SecurityException error. Once permission is granted, each subscription registers a
 * ContentObserver on external images. On each change the observer queries the newest image by date
 * added and emits its path only when all three checks pass: the path looks like a screenshot, the
 * image was added within ten seconds of now, and its add time has not been emitted before.
 * Unsubscribing removes the observer and forgets the seen add times.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.HashMap;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import com.tbruyelle.rxpermissions.RxPermissions;

public final class ScreenshotDetector {
    private static final String externalImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    /**
     * Columns read on each change: display name, file path, and add time in seconds.
     */
    private static final String[] projection = {MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    private ScreenshotDetector() {
    }

    public static Observable<String> observeScreenshots(Context context) {
        return new ScreenshotDetector().observeAfterPermission(context.getApplicationContext());
    }

    private static boolean isScreenshotPath(String path) {
        // Checks the whole path. The English word is matched case-insensitively; the two Chinese
        // words for screenshot are matched as written.
        return path.toLowerCase().contains("screenshot") || path.contains("截屏") || path.contains("截图") || path.toLowerCase().contains("screenshots");
    }

    private static boolean isRecentTimestamp(long currentTime, long datetime) {
        // Both values are in seconds, and the window is ten seconds either side. Example: with now
        // 1000, an add time of 992 passes and 985 fails.
        return Math.abs(currentTime - datetime) <= 10;
    }

    private Observable<String> observeAfterPermission(Context context) {
        final Activity activity = ActivityStack.getTopActivity();
        // With no activity to host the prompt, the stream fails with the same SecurityException as
        // a denial.
        if(activity == null) {
            return Observable.error(new SecurityException("Permission not granted"));
        }

        // flatMap turns the single grant result into the screenshot stream or an error stream.
        return new RxPermissions(ActivityStack.getTopActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(ScreenshotPermissionFunc.create(context));
    }

    static Observable observeIfGranted(Context context, Boolean granted) {
        // A null Boolean would throw NullPointerException on unboxing.
        if(granted)
            return ScreenshotDetector.observeWithResolver(context);
        else
            return Observable.error(new SecurityException("Permission not granted"));
    }

    private static Observable<String> observeWithResolver(Context context) {
        // Observable.create waits until subscribe to register anything, so each subscriber gets
        // its own observer.
        return Observable.create(ResolverOnSubscribe.create(context.getContentResolver()));
    }

    static void subscribeObserver(ContentResolver resolver, Subscriber subscriber) {
        new ScreenshotObserver(resolver, subscriber).register();
    }

    /**
     * 监听外部图片库的变化，把新加入的截屏路径发给订阅者。
     */
    static class ScreenshotObserver extends ContentObserver {
        ContentResolver resolver;
        Subscriber<? super String> subscriber;
        /**
         * Add times already emitted, so repeated notifications for one image emit only once.
         * Because the key is in seconds, two screenshots added in the same second emit once.
         */
        private HashMap<Long, Boolean> seenTimestamps = new HashMap<>();

        private ScreenshotObserver(ContentResolver resolver, Subscriber<? super String> subscriber) {
            // With no Handler, onChange is called directly instead of being posted to a looper.
            super(null);
            this.resolver = resolver;
            this.subscriber = subscriber;
        }

        private void register(){
            // Passing true also delivers changes for URIs below the images URI, such as single
            // image rows.
            resolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true, this
            );

            // If the subscriber has already unsubscribed, the observer is removed at once.
            if(subscriber.isUnsubscribed()) {
                resolver.unregisterContentObserver(this);
            }
            // 取消订阅时注销监听
            subscriber.add(new Subscription() {
                private boolean unsubscribed;

                @Override
                public void unsubscribe() {
                    Log.d("RxScreenshotDetector", "call startAfterPermissionGranted#unsubscribe():");
                    resolver.unregisterContentObserver(ScreenshotObserver.this);
                    clearSeen();
                    unsubscribed = true;
                }

                @Override
                public boolean isUnsubscribed() {
                    Log.d("RxScreenshotDetector", "call startAfterPermissionGranted#isUnsubscribed():");
                    return unsubscribed;
                }
            });
        }

        private void clearSeen(){
            seenTimestamps.clear();
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.d("RxScreenshotDetector", String.format("onChange, selfChange: %s, uri:%s, ContentObserver:%s", selfChange, uri, this));
            // Changes to any other URI are ignored.
            if (uri.toString().startsWith(externalImageUri)) {
                Cursor cursor = null;
                try {
                    // Sorted newest first, so moveToFirst lands on the image added most recently.
                    cursor = resolver.query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED  + " DESC");
                } catch (Exception e) {
                    Log.d("RxScreenshotDetector", "open cursor fail");
                }
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                            // Converted to seconds to match DATE_ADDED.
                            long currentTime = (System.currentTimeMillis() / 1000);
                            if (!seenTimestamps.containsKey(dateAdded) && isScreenshotPath(path) && isRecentTimestamp(currentTime, dateAdded)) {
                                Log.d("RxScreenshotDetector", "path: " + path + ", dateAdded: " + dateAdded + ", currentTime: " + currentTime);
                                // The add time is recorded before onNext, so the same image is not
                                // emitted twice.
                                seenTimestamps.put(dateAdded, true);
                                subscriber.onNext(path);
                            }
                        }
                    } catch (Exception e) {
                        Log.d("RxScreenshotDetector", "open cursor fail");
                    } finally {
                        try {
                            cursor.close();
                        } catch (Throwable t) {
                            Log.e("RxScreenshotDetector", "HyContentObserver close cursor occurs error:", t);
                        }
                    }
                }
            }
            super.onChange(selfChange, uri);
        }
    }
}
