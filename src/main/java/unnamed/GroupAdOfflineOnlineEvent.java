/*
 * AppEvent wrapping one PBAdPublish, marked non-null at the constructor and fixed afterwards;
 * toString includes it for logging.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.braviro.bobo.protocol.group.PBAdPublish;

public class GroupAdOfflineOnlineEvent implements AppEvent {

    public final PBAdPublish pbAdPublish;

    public GroupAdOfflineOnlineEvent(@NonNull PBAdPublish pbAdPublish) {
        this.pbAdPublish = pbAdPublish;
    }

    @Override
    public String toString() {
        return "GroupAdOfflineOnlineEvent{" +
                "pbAdPublish=" + pbAdPublish +
                '}';
    }
}
