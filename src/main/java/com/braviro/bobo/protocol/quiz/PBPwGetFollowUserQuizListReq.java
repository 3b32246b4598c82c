/*
 * Immutable Wire protobuf request identifying a user by id and paging with offset and limit. The
 * nested Builder gathers values through chainable setters, and build() passes them to a private
 * constructor that delegates to the public one. Its fields and tags 1, 5 and 6 match the
 * follow-user list request, yet it is a distinct type, so equals never matches across the two.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwGetFollowUserQuizListReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;

    public PBPwGetFollowUserQuizListReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwGetFollowUserQuizListReq(Builder builder) {
        // Delegating first sets every final field; setBuilder then runs with the fields already in
        // place.
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * uint32 values above Integer.MAX_VALUE show up as negative Integers on this side.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer limit;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwGetFollowUserQuizListReq)) return false;
        PBPwGetFollowUserQuizListReq o = (PBPwGetFollowUserQuizListReq) obj;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A hash that works out to 0, such as all three fields null, is never cached and is
        // recomputed on each call.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwGetFollowUserQuizListReq> {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder() {
            super();
        }

        public Builder(PBPwGetFollowUserQuizListReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Setters return the same builder so calls chain, e.g. new
         * Builder().userId(id).offset(0).limit(20).build().
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBPwGetFollowUserQuizListReq build() {
            return new PBPwGetFollowUserQuizListReq(this);
        }
    }

}
