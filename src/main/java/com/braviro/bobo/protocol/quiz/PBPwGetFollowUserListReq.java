/*
 * Immutable Wire protobuf request of a userId with offset and limit paging values, assembled
 * through the nested Builder or the public constructor. equals and the cached hashCode cover all
 * three fields, and the builder's copy constructor lets a caller start from an existing request
 * and change one value.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwGetFollowUserListReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;

    public PBPwGetFollowUserListReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwGetFollowUserListReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * Offset and limit use tags 5 and 6, not 2 and 3; the tag is what identifies a field when
     * encoded, so these numbers must match the peer's schema.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer limit;

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits first; the instanceof test also returns false for null, and
        // Message's static equals helper treats two null fields as equal.
        if (obj == this) return true;
        if (!(obj instanceof PBPwGetFollowUserListReq)) return false;
        PBPwGetFollowUserListReq o = (PBPwGetFollowUserListReq) obj;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId null, offset 20, limit 10 gives 0, then 0*37+20 = 20, then 20*37+10 =
        // 750, which is cached for later calls.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwGetFollowUserListReq> {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder() {
            super();
        }

        public Builder(PBPwGetFollowUserListReq message) {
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

        /**
         * No range or presence checks happen here; whatever the builder holds, including nulls,
         * goes straight into the message.
         */
        @Override
        public PBPwGetFollowUserListReq build() {
            return new PBPwGetFollowUserListReq(this);
        }
    }

}
