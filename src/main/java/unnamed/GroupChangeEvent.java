package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

/**
 * A group's details were changed by the screen of class type; group holds the fields sent.
 */
public class GroupChangeEvent {
    public final Class<?> type;
    public final PBGroup group;

    public GroupChangeEvent(Class<?> source, PBGroup group) {
        this.type = source;
        this.group = group;
    }
}
