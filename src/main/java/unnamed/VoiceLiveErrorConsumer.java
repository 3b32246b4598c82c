/*
 * Single shared Rx error action that hands every throwable it gets to
 * VoiceLiveFragment.dispatchError, so subscribers can pass getInstance() instead of a new lambda.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.VoiceLiveFragment;

public final class VoiceLiveErrorConsumer implements Action1<Throwable> {

  private static final VoiceLiveErrorConsumer instance = new VoiceLiveErrorConsumer();

  private VoiceLiveErrorConsumer() {}

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(Throwable throwable) {
    VoiceLiveFragment.dispatchError(throwable);
  }

}
