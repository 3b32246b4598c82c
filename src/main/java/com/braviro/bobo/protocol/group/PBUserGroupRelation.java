/*
 * Wire protobuf enum of a user's standing in a group, where getValue hands the encoder the fixed
 * integer each constant was built with.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBUserGroupRelation
    implements ProtoEnum
{
    /**
     * 申请入群关联
     */
    TO_BE_APPROVED_RELATION(-2),

    /**
     * 拒绝入群关联
     */
    REJECT_RELATION(-1),

    /**
     * Zero sits between the two negative join states and the positive roles.
     */
    NO_RELATION(0),

    /**
     * 用户群主
     */
    OWNER_RELATION(1),

    /**
     * 群成员
     */
    MEMBER_RELATION(2);

    private final int value;

    private PBUserGroupRelation(int value)
    {
        this.value = value;
    }

    /**
     * Return the constant for this enum.
     */
    @Override
    public int getValue()
    {
        return value;
    }
}
