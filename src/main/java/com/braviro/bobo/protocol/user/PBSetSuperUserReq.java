/*
 * Immutable Wire message pairing a target user id with an isCancel flag. Like the other requests,
 * it is filled through the nested Builder, whose build() runs the private constructor, which
 * delegates to the public one and then calls setBuilder. Fields not set stay null; the DEFAULT_
 * constants are never substituted.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSetSuperUserReq extends Message {

    public static final String DEFAULT_TARGETUSERID = "";
    public static final Boolean DEFAULT_ISCANCEL = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String targetUserId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean isCancel;

    private static final long serialVersionUID = 0L;

    /**
     * Assigns both arguments directly, with no defaulting of null values.
     */
    public PBSetSuperUserReq(String targetUserId, Boolean isCancel) {
        this.targetUserId = targetUserId;
        this.isCancel = isCancel;
    }

    private PBSetSuperUserReq(Builder builder) {
        this(builder.targetUserId, builder.isCancel);
        setBuilder(builder);
    }

    /**
     * Both fields are compared null-safely. An unset isCancel differs from isCancel false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBSetSuperUserReq)) return false;
        PBSetSuperUserReq other = (PBSetSuperUserReq) o;
        return equals(targetUserId, other.targetUserId)
                && equals(isCancel, other.isCancel);
    }

    /**
     * Combines the fields as targetUserId hash * 37 + isCancel hash and caches the result. For
     * example, "a" (97) with false (1237) gives 97 * 37 + 1237 = 4826.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = targetUserId != null ? targetUserId.hashCode() : 0;
            result = result * 37 + (isCancel != null ? isCancel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSetSuperUserReq> {

        public String targetUserId;
        public Boolean isCancel;

        public Builder() {
        }

        /**
         * super(message) lets the base builder copy its own state. The two fields are copied only
         * when message is not null.
         */
        public Builder(PBSetSuperUserReq message) {
            super(message);
            if (message == null) return;
            this.targetUserId = message.targetUserId;
            this.isCancel = message.isCancel;
        }

        public Builder targetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
            return this;
        }

        public Builder isCancel(Boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        /**
         * Builds whatever is set, including a message with both fields null.
         */
        public PBSetSuperUserReq build() {
            return new PBSetSuperUserReq(this);
        }
    }
}
