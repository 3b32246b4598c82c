/*
 * Field-less Wire message that acts as an empty reply; its Builder only passes itself to the base
 * Message when it builds.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;

public final class PBSmsSendCodeRsp extends Message {

    private static final long serialVersionUID = 0L;

    public PBSmsSendCodeRsp() {
    }

    private PBSmsSendCodeRsp(Builder builder) {
        setBuilder(builder);
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PBSmsSendCodeRsp)) return false;
        return true;
    }

    /**
     * A constant 0 keeps hashCode consistent with equals, since all instances are equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<PBSmsSendCodeRsp> {

        public Builder() {
        }

        public Builder(PBSmsSendCodeRsp message) {
            super(message);
        }

        public PBSmsSendCodeRsp build() {
            return new PBSmsSendCodeRsp(this);
        }
    }
}
