/*
 * Protobuf enum of member roles with wire numbers 0, 8, 9 and 10, so getValue(), not ordinal(),
 * gives the encoded number.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupMemberRole
        implements ProtoEnum {
    GROUP_MEMBER_ROLE_DEFAULT(0),
    GROUP_MEMBER_ROLE_GUEST(8),
    GROUP_MEMBER_ROLE_ASSISTANTS(9),
    GROUP_MEMBER_ROLE_OWNER(10);

    private final int value;

    private PBGroupMemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
