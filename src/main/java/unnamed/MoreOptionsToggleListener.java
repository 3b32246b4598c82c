/*
 * Permission callback bound to one MoreOptionsFragment. It sends the granted flag reported through
 * CameraStoragePermissions, together with that fragment, to the static
 * MoreOptionsFragment.dispatchPermissionResult.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.MoreOptionsFragment;

public final class MoreOptionsToggleListener implements CameraStoragePermissions.PermissionCallback {

    private final MoreOptionsFragment fragment;

    private MoreOptionsToggleListener(MoreOptionsFragment fragment) {
        this.fragment = fragment;
    }

    public static CameraStoragePermissions.PermissionCallback create(MoreOptionsFragment fragment) {
        return new MoreOptionsToggleListener(fragment);
    }

    @Override
    public void onPermissionResult(boolean granted) {
        MoreOptionsFragment.dispatchPermissionResult(fragment, granted);
    }
}
