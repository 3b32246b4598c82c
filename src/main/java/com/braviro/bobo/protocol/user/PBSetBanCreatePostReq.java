/*
 * Immutable Wire message carrying a target user id and an isBan flag. Values are collected on the
 * nested Builder, whose build() goes through the private constructor into the public one and then
 * calls setBuilder. Unset fields remain null; DEFAULT_TARGETUSERID and DEFAULT_ISBAN are not
 * applied automatically.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSetBanCreatePostReq extends Message {

    public static final String DEFAULT_TARGETUSERID = "";
    public static final Boolean DEFAULT_ISBAN = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String targetUserId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean isBan;

    private static final long serialVersionUID = 0L;

    /**
     * Stores both arguments unchanged. A null keeps that field absent from the message.
     */
    public PBSetBanCreatePostReq(String targetUserId, Boolean isBan) {
        this.targetUserId = targetUserId;
        this.isBan = isBan;
    }

    private PBSetBanCreatePostReq(Builder builder) {
        this(builder.targetUserId, builder.isBan);
        setBuilder(builder);
    }

    /**
     * Null-safe comparison of both fields, so an isBan of null is not equal to an explicit false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBSetBanCreatePostReq)) return false;
        PBSetBanCreatePostReq other = (PBSetBanCreatePostReq) o;
        return equals(targetUserId, other.targetUserId)
                && equals(isBan, other.isBan);
    }

    /**
     * Cached hash built as targetUserId hash * 37 + isBan hash. For example, with targetUserId
     * null and isBan true, the result is 0 * 37 + 1231 = 1231. When both fields are null it stays
     * 0 and is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = targetUserId != null ? targetUserId.hashCode() : 0;
            result = result * 37 + (isBan != null ? isBan.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSetBanCreatePostReq> {

        public String targetUserId;
        public Boolean isBan;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise both fields are copied so the request
         * can be changed and rebuilt.
         */
        public Builder(PBSetBanCreatePostReq message) {
            super(message);
            if (message == null) return;
            this.targetUserId = message.targetUserId;
            this.isBan = message.isBan;
        }

        public Builder targetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
            return this;
        }

        public Builder isBan(Boolean isBan) {
            this.isBan = isBan;
            return this;
        }

        /**
         * Performs no checks, so a request with no targetUserId can be built.
         */
        public PBSetBanCreatePostReq build() {
            return new PBSetBanCreatePostReq(this);
        }
    }
}
