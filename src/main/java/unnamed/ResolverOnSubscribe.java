/*
 * On each subscription, registers a new screenshot ContentObserver for that subscriber on the
 * captured ContentResolver, through ScreenshotDetector.subscribeObserver.
 */
package unnamed;

import android.content.ContentResolver;
import rx.Observable;
import rx.Subscriber;

final class ResolverOnSubscribe implements Observable.OnSubscribe {
    private final ContentResolver resolver;

    private ResolverOnSubscribe(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public static Observable.OnSubscribe create(ContentResolver resolver) {
        return new ResolverOnSubscribe(resolver);
    }

    @Override
    public void call(Object subscriber) {
        ScreenshotDetector.subscribeObserver(resolver,  (Subscriber) subscriber);
    }
}
