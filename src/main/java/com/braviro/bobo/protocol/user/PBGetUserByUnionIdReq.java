/*
 * Wraps a single unionId string for a user lookup as a Wire message. The field is optional, and
 * equals and hashCode depend only on it.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetUserByUnionIdReq extends Message {

    public static final String DEFAULT_UNIONID = "";

    private static final long serialVersionUID = 0L;

    /**
     * 用户unionId
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String unionId;

    /**
     * Nothing here rejects a null value, so a request built with no unionId still constructs and
     * is encoded without the field.
     */
    public PBGetUserByUnionIdReq(String unionId) {
        this.unionId = unionId;
    }

    private PBGetUserByUnionIdReq(Builder builder) {
        this(builder.unionId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetUserByUnionIdReq)) return false;
        PBGetUserByUnionIdReq o = (PBGetUserByUnionIdReq) other;
        return equals(unionId, o.unionId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the String.hashCode of unionId, cached in the inherited field. A null
            // unionId hashes to 0 and is recomputed on every call.
            result = unionId != null ? unionId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserByUnionIdReq> {

        public String unionId;

        public Builder() {
        }

        public Builder(PBGetUserByUnionIdReq message) {
            super(message);
            // A null source leaves unionId null.
            if (message == null) return;
            this.unionId = message.unionId;
        }

        /**
         * 用户unionId
         */
        public Builder unionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        @Override
        public PBGetUserByUnionIdReq build() {
            return new PBGetUserByUnionIdReq(this);
        }
    }

}
