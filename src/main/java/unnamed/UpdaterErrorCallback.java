/*
 * Shared stateless RxJava error action: getInstance always returns the one instance, whose call
 * casts its argument to Throwable and hands it to Updater.logError.
 */
package unnamed;

import rx.functions.Action1;

final class UpdaterErrorCallback implements Action1 {
    private static final UpdaterErrorCallback INSTANCE = new UpdaterErrorCallback();

    private UpdaterErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Updater.logError((java.lang.Throwable) throwable);
    }
}
