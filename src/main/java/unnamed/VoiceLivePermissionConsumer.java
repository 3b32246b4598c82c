/*
 * The private constructor leaves create as the only way to build one, and each instance keeps its
 * fragment strongly reachable for as long as the action itself is held.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.VoiceLiveFragment;

/**
 * Forwards each permission result, together with the fragment captured at creation, to
 * VoiceLiveFragment.onPermissionResult.
 */
public final class VoiceLivePermissionConsumer implements Action1<Boolean> {

  private final VoiceLiveFragment fragment;

  private VoiceLivePermissionConsumer(VoiceLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Boolean> create(VoiceLiveFragment fragment) {
    return new VoiceLivePermissionConsumer(fragment);
  }

  @Override
  public void call(Boolean result) {
    // dispatchPermissionResult is static, so the captured fragment has to be passed along with the
    // result.
    VoiceLiveFragment.dispatchPermissionResult(fragment, result);
  }

}
