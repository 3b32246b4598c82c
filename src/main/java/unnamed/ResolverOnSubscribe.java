package unnamed;

import android.content.ContentResolver;

/**
 * Each call registers a new ScreenshotObserver on the stored resolver for the given subscriber.
 */
final class ResolverOnSubscribe implements dfv.a {
    private final ContentResolver resolver;

    private ResolverOnSubscribe(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public static dfv.a create(ContentResolver resolver) {
        return new ResolverOnSubscribe(resolver);
    }

    @Override
    public void call(Object arg0) {
        ScreenshotDetector.subscribeObserver(resolver,  (dgb) arg0);
    }
}
