/*
 * Holds a group-member protocol message through CommonEntityObject, naming PBGroupMember and
 * PBGroupMember.Builder as the message and builder classes it requires.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupMember;

public class GroupMemberListItem extends CommonEntityObject<PBGroupMember, PBGroupMember.Builder> {
    public GroupMemberListItem(PBGroupMember originMessage) {
        super(originMessage);
    }

    @Override
    public Class<PBGroupMember> getMessageClass() {
        return PBGroupMember.class;
    }

    @Override
    public Class<PBGroupMember.Builder> getBuilderClass() {
        return PBGroupMember.Builder.class;
    }
}
