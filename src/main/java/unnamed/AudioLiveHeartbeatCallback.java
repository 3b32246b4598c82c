/*
 * Rx Action1 bound to one group that passes each emitted value, cast to Long, to
 * AudioLiveRecordService.onHeartbeat together with that group.
 */
package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Action1;

/**
 * 群组录制回调
 */
public final class AudioLiveHeartbeatCallback implements Action1 {
    // 群组
    private final PBGroup group;

    private AudioLiveHeartbeatCallback(PBGroup group) {
        this.group = group;
    }

    /**
     * The constructor is private, so instances come only from here; the emitted value must be a
     * Long or the cast in call fails.
     */
    public static Action1 create(PBGroup group) {
        return new AudioLiveHeartbeatCallback(group);
    }

    @Override
    public void call(Object o) {
        AudioLiveRecordService.onHeartbeat(group, (Long) o);
    }
}
