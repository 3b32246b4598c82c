/*
 * Enumerates group moderation actions with their wire numbers: 0 as the default, then removing or
 * muting a member, setting or cancelling a top post, and deleting a post.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupOperationType implements ProtoEnum {
    GOT_DEFAULT(0),
    GOT_REMOVE_MEMBER(1),
    GOT_MUTE_MEMBER(2),
    GOT_SET_TOP_POST(3),
    GOT_CANCEL_TOP_POST(4),
    GOT_DELETE_POST(5),;

    private final int value;

    private PBGroupOperationType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
