package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

/**
 * A group's details were changed by the screen of class source; group holds the fields sent.
 */
public class GroupChangeEvent {
    public final Class<?> source;
    public final PBGroup group;

    public GroupChangeEvent(Class<?> source, PBGroup group) {
        this.source = source;
        this.group = group;
    }
}
