package unnamed;

import rx.functions.Action1;

import android.app.Activity;

/**
 * Raw Action1 for the permission result. Any value that is not a Boolean causes a
 * ClassCastException in call.
 */
final class PhoneStateCallback implements Action1 {

    private final Activity activity;

    private final String url;

    private PhoneStateCallback(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static Action1 create(Activity activity, String url) {
        return new PhoneStateCallback(activity, url);
    }

    @Override
    public void call(Object o) {
        UiUtils.onPhoneStatePermissionResult(activity, url, (Boolean) o);
    }
}
