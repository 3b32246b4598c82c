/*
 * AppEvent pairing a GroupMemberAction with the member it targets and an integer position, all
 * fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupMember;

public class GroupMemberEvent implements AppEvent {

    public final GroupMemberAction target;
    public final PBGroupMember member;
    public final int position;

    public GroupMemberEvent(GroupMemberAction target, PBGroupMember member, int position) {
        this.target = target;
        this.member = member;
        this.position = position;
    }
}
