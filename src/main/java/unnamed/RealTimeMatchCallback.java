package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment.CurrentMatchListener;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;

/**
 * A TaskQueue callback that holds one current-match listener and one current-match response. When
 * the queue executes it, both are passed to the listener's static match-list builder, so building
 * happens when the task runs.
 */
public final class RealTimeMatchCallback implements TaskQueue.TaskCallback {

    /**
     * The response is captured at creation, so the task builds from this response even if a newer
     * one has arrived.
     */
    private final PBGetCurrentMatchRsp rsp;

    private final CurrentMatchListener callback;

    private RealTimeMatchCallback(CurrentMatchListener callback, PBGetCurrentMatchRsp rsp) {
        this.callback = callback;
        this.rsp = rsp;
    }

    public static TaskQueue.TaskCallback create(CurrentMatchListener callback, PBGetCurrentMatchRsp rsp) {
        return new RealTimeMatchCallback(callback, rsp);
    }

    @Override
    public void execute() {
        // The listener is passed explicitly because the builder is static.
        CurrentMatchListener.buildMatchListFor(this.callback, this.rsp);
    }
}
