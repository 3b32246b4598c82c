/*
 * Immutable Wire protobuf request with a userId string and uint32 offset and limit under tags 1, 5
 * and 6, created directly or through the nested Builder. The builder's build() hands its fields to
 * a private constructor, after which the message cannot change, and equals plus the cached
 * hashCode compare those same three fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwGetUserFansListReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;

    public PBPwGetUserFansListReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwGetUserFansListReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * Tags 5 and 6 rather than 2 and 3; the encoded form is keyed by tag, so renumbering breaks
     * compatibility with peers using the same schema.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer limit;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwGetUserFansListReq)) return false;
        PBPwGetUserFansListReq o = (PBPwGetUserFansListReq) obj;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId null, offset 0 and limit 0 total 0, so the value is never cached and is
        // recomputed each time; offset 0 with limit 30 gives 30.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwGetUserFansListReq> {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder() {
            super();
        }

        /**
         * Copies all three values from an existing request so one can be changed, for instance
         * advancing offset for the next page, without touching the original.
         */
        public Builder(PBPwGetUserFansListReq message) {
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

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBPwGetUserFansListReq build() {
            return new PBPwGetUserFansListReq(this);
        }
    }

}
