/*
 * Rx callback that binds a service, a key and a group at creation. When called with a stream id,
 * it forwards all four to the static AudioLiveRecordService.startRecordFor.
 */
package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Action1;

public final class ServiceGroupCallback implements Action1 {
    private final AudioLiveRecordService service;
    private final String key;
    private final PBGroup group;

    private ServiceGroupCallback(AudioLiveRecordService service, String key, PBGroup group) {
        this.service = service;
        this.key = key;
        this.group = group;
    }

    public static Action1 factory(AudioLiveRecordService service, String key, PBGroup group) {
        return new ServiceGroupCallback(service, key, group);
    }

    @Override
    public void call(Object streamId) {
        // The argument is cast to String, so the emitting source must deliver a String stream id.
        AudioLiveRecordService.startRecordFor(this.service, this.key, this.group, (String) streamId);
    }
}
