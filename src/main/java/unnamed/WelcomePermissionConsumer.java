package unnamed;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;

/**
 * Forwards a permission result to the activity. It holds the activity strongly, so the activity
 * stays reachable while this callback does.
 */
public final class WelcomePermissionConsumer implements CameraStoragePermissions.PermissionCallback {

    private final WelcomeActivity activity;

    private WelcomePermissionConsumer(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static CameraStoragePermissions.PermissionCallback create(WelcomeActivity welcomeActivity) {
        return new WelcomePermissionConsumer(welcomeActivity);
    }

    @Override
    public void onPermissionResult(boolean granted) {
        WelcomeActivity.handlePermissionResult(this.activity, granted);
    }
}
