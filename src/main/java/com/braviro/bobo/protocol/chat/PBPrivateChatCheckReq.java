/*
 * Carries a pair of user ids, userId and targetUserId, for a private-chat check, as an immutable
 * Wire message with a Builder. Equality and the cached hash both depend on which id is in which
 * field.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatCheckReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_TARGETUSERID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    @ProtoField(tag = 2, type = STRING)
    public final String targetUserId;

    private static final long serialVersionUID = 0L;

    /**
     * Both ids are stored as given with no null check. Swapping the arguments produces a different
     * message that does not compare equal.
     */
    public PBPrivateChatCheckReq(String userId, String targetUserId) {
        this.userId = userId;
        this.targetUserId = targetUserId;
    }

    private PBPrivateChatCheckReq(Builder builder) {
        this(builder.userId, builder.targetUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPrivateChatCheckReq)) return false;
        PBPrivateChatCheckReq o = (PBPrivateChatCheckReq) other;
        // The comparison is field by field, so (a, b) and (b, a) are not equal.
        return equals(userId, o.userId)
                && equals(targetUserId, o.targetUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, userId "a" (hash 97) and targetUserId "b" (hash 98) give 97 * 37 + 98 =
            // 3687. If both are null the result is 0, which is never cached.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPrivateChatCheckReq> {

        public String userId;
        public String targetUserId;

        public Builder() {
        }

        public Builder(PBPrivateChatCheckReq message) {
            super(message);
            // A null source leaves both ids null.
            if (message == null) return;
            this.userId = message.userId;
            this.targetUserId = message.targetUserId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder targetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
            return this;
        }

        @Override
        public PBPrivateChatCheckReq build() {
            return new PBPrivateChatCheckReq(this);
        }
    }
}
