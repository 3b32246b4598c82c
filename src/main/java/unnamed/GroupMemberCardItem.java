/*
 * Wraps a group-member protocol message in CommonEntityObject and reports PBGroupMember and its
 * Builder as the message and builder classes the base type asks for.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupMember;

public class GroupMemberCardItem extends CommonEntityObject<PBGroupMember, PBGroupMember.Builder> {
    public GroupMemberCardItem(PBGroupMember originMessage) {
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
