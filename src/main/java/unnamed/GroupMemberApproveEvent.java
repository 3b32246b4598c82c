/*
 * AppEvent wrapping one PBGroupMember, fixed at creation; toString includes the member so it
 * appears in logs.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupMember;

public class GroupMemberApproveEvent implements AppEvent {

    public final PBGroupMember pbGroupMember;

    public GroupMemberApproveEvent(PBGroupMember pbGroupMember) {
        this.pbGroupMember = pbGroupMember;
    }

    @Override
    public String toString() {
        return "GroupMemberApproveEvent{" +
                "pbGroupMember=" + pbGroupMember +
                '}';
    }
}
