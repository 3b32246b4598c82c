/*
 * AppEvent pairing a raw Class value with a PBGroup, both fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

public class GroupTypeEvent implements AppEvent {
    public final Class type;
    public final PBGroup group;

    public GroupTypeEvent(Class type, PBGroup group) {
        this.type = type;
        this.group = group;
    }
}
