/*
 * AppEvent carrying one PBGroup, fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

public class GroupSyncEvent implements AppEvent {
    public final PBGroup group;

    public GroupSyncEvent(PBGroup group) {
        this.group = group;
    }
}
