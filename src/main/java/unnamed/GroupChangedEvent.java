/*
 * AppEvent with no constructor; its group field starts null and is assigned after creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

public class GroupChangedEvent implements AppEvent {
    public PBGroup group;

    @Override
    public String toString() {
        return "GroupChangedEvent{" +
                "group=" + group +
                '}';
    }
}
