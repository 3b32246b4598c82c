/*
 * Holds a request naming two users, the requesting user id on tag 1 and the target user id on tag
 * 2, as an immutable Wire message made by the public constructor or by the nested Builder's
 * build().
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUpUserReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTUSERID = "";
    public static final String DEFAULT_TARGETUSERID = "";

    /**
     * 发起请求的用户ID
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String requestUserId;

    /**
     * 目标用户ID
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String targetUserId;

    /**
     * Neither id is checked; both may be null, and nothing here stops the two ids from being the
     * same.
     */
    public PBUpUserReq(String requestUserId, String targetUserId) {
        this.requestUserId = requestUserId;
        this.targetUserId = targetUserId;
    }

    private PBUpUserReq(Builder builder) {
        this(builder.requestUserId, builder.targetUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBUpUserReq)) return false;
        PBUpUserReq other = (PBUpUserReq) o;
        // Position matters: a message with the two ids swapped is not equal.
        return equals(requestUserId, other.requestUserId)
                && equals(targetUserId, other.targetUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Order also shapes the hash: requestUserId "a" and targetUserId "b" give 97 * 37 + 98
            // = 3687, while the swap gives 98 * 37 + 97 = 3723.
            result = requestUserId != null ? requestUserId.hashCode() : 0;
            result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUpUserReq> {

        public String requestUserId;
        public String targetUserId;

        public Builder() {
        }

        public Builder(PBUpUserReq message) {
            super(message);
            // A null message leaves both ids unset.
            if (message == null) return;
            this.requestUserId = message.requestUserId;
            this.targetUserId = message.targetUserId;
        }

        public Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
            return this;
        }

        public Builder targetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
            return this;
        }

        @Override
        public PBUpUserReq build() {
            return new PBUpUserReq(this);
        }
    }

}
