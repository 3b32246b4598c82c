package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment$3;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;

/**
 * Queued task that holds one response. When the queue executes it, the match list is built from
 * that response.
 */
public final class RealTimeMatchCallback implements TaskQueue.TaskCallback {

    private final PBGetCurrentMatchRsp rsp;

    private final LiveMatchRealTimeFragment$3 callback;

    private RealTimeMatchCallback(LiveMatchRealTimeFragment$3 callback, PBGetCurrentMatchRsp rsp) {
        this.callback = callback;
        this.rsp = rsp;
    }

    public static TaskQueue.TaskCallback create(LiveMatchRealTimeFragment$3 callback, PBGetCurrentMatchRsp rsp) {
        return new RealTimeMatchCallback(callback, rsp);
    }

    @Override
    public void execute() {
        LiveMatchRealTimeFragment$3.buildMatchListFor(this.callback, this.rsp);
    }
}
