/*
 * AppEvent carrying one PBGroup, fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

public class GroupEvent implements AppEvent {
    public final PBGroup group;

    public GroupEvent(PBGroup group) {
        this.group = group;
    }
}
