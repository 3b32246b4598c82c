/*
 * AppEvent carrying one PBGroup, fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

public class GroupUpdateEvent implements AppEvent {
    public final PBGroup group;

    public GroupUpdateEvent(PBGroup group) {
        this.group = group;
    }
}
