/*
 * Carries no fields, so a message of this type only signals a request. The Builder lets it be
 * created the same way as the other Wire messages.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;

public final class PBGetOnlineUserInfoReq extends Message {

    private static final long serialVersionUID = 0L;

    public PBGetOnlineUserInfoReq() {
    }

    private PBGetOnlineUserInfoReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // With no fields, any two instances are equal. That is why hashCode can return a constant
        // 0 and stay consistent with equals.
        return obj instanceof PBGetOnlineUserInfoReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<PBGetOnlineUserInfoReq> {

        public Builder() {
        }

        public Builder(PBGetOnlineUserInfoReq message) {
            super(message);
        }

        @Override
        public PBGetOnlineUserInfoReq build() {
            return new PBGetOnlineUserInfoReq(this);
        }
    }

}
