/*
 * Lists kick reasons, each tied to a fixed protobuf number that getValue returns.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBKickUserReasonType implements ProtoEnum {

    /**
     * 异地登录被踢
     */
    KICK_DUETO_LOGIN_AT_OTHER_DEVICE(1),

    /**
     * 房主
     */
    KICK_BY_GROUP_OWNER(2),

    /**
     * 用户
     */
    KICK_BY_USER(3),

    /**
     * 系统、后台
     */
    KICK_BY_SYSTEM(4),

    ;

    private final int value;

    /**
     * The numbers start at 1, so KICK_DUETO_LOGIN_AT_OTHER_DEVICE has ordinal 0 but value 1.
     * Encode with getValue, not with ordinal.
     */
    private PBKickUserReasonType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
