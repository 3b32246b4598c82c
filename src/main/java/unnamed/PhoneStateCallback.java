package unnamed;

import android.app.Activity;

/**
 * Raw ValueCallback2 for the permission result. Any value that is not a Boolean causes a
 * ClassCastException in call.
 */
final class PhoneStateCallback implements ValueCallback2 {

    private final Activity activity;

    private final String url;

    private PhoneStateCallback(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static ValueCallback2 create(Activity activity, String url) {
        return new PhoneStateCallback(activity, url);
    }

    @Override
    public void call(Object o) {
        UiUtils.onPhoneStatePermissionResult(activity, url, (Boolean) o);
    }
}
