/*
 * Immutable Wire protobuf message carrying two string fields, userId and followUserId, with a
 * nested Builder that gathers values and passes them to a private constructor on build(). Equality
 * and the cached hash both cover exactly these two fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwFollowReq extends Message {

    /**
     * Defaults for the two fields; neither constructor applies them, so a field left unset stays
     * null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_FOLLOWUSERID = "";
    private static final long serialVersionUID = 0L;

    public PBPwFollowReq(String userId, String followUserId) {
        this.userId = userId;
        this.followUserId = followUserId;
    }

    private PBPwFollowReq(Builder builder) {
        this(builder.userId, builder.followUserId);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String followUserId;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwFollowReq)) return false;
        PBPwFollowReq o = (PBPwFollowReq) obj;
        return equals(userId, o.userId)
                && equals(followUserId, o.followUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited hashCode field doubles as a cache in which 0 means not yet computed, so a
        // message whose hash really is 0, such as both fields null, recomputes on every call.
        // Example: userId "a" (hash 97) with a null followUserId gives 97*37+0 = 3589.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (followUserId != null ? followUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwFollowReq> {

        public String userId;
        public String followUserId;

        public Builder() {
            super();
        }

        public Builder(PBPwFollowReq message) {
            super(message);
            // A null message leaves every builder field null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.userId = message.userId;
            this.followUserId = message.followUserId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder followUserId(String followUserId) {
            this.followUserId = followUserId;
            return this;
        }

        @Override
        public PBPwFollowReq build() {
            return new PBPwFollowReq(this);
        }
    }

}
