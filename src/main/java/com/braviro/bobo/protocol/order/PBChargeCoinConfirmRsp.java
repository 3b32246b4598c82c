/*
 * Immutable Wire protobuf response wrapping a single PBWinUser, created directly or through the
 * nested Builder. Equality and the cached hash depend only on that user.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeCoinConfirmRsp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * 用户信息
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;

    public PBChargeCoinConfirmRsp(PBWinUser user) {
        this.user = user;
    }

    /**
     * Delegates to the public constructor, then attaches the builder so the Message base can take
     * its extra state.
     */
    private PBChargeCoinConfirmRsp(Builder builder) {
        this(builder.user);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBChargeCoinConfirmRsp)) return false;
        PBChargeCoinConfirmRsp o = (PBChargeCoinConfirmRsp) other;
        return equals(user, o.user);
    }

    @Override
    public int hashCode() {
        // The hash is just the user's hash, or 0 when user is null. A 0 is not cached, so that
        // case is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBChargeCoinConfirmRsp> {

        public PBWinUser user;

        public Builder() {
        }

        /**
         * A null message leaves the builder's user null; otherwise the user is copied by
         * reference.
         */
        public Builder(PBChargeCoinConfirmRsp message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        @Override
        public PBChargeCoinConfirmRsp build() {
            return new PBChargeCoinConfirmRsp(this);
        }
    }

}
