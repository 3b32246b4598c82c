/*
 * Immutable Wire protobuf request carrying a userId string plus offset and limit under tags 1, 2
 * and 3. Values flow from the Builder's public fields into the private constructor at build(), and
 * equals and the lazily cached hashCode treat those three fields as the message's whole identity.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwGetUserAwardHistoryReq extends Message {

    /**
     * Empty and zero defaults; the constructors do not fall back to them, so unset fields remain
     * null.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;

    public PBPwGetUserAwardHistoryReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwGetUserAwardHistoryReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwGetUserAwardHistoryReq)) return false;
        PBPwGetUserAwardHistoryReq o = (PBPwGetUserAwardHistoryReq) obj;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Order matters because the fields fold as (h1*37+h2)*37+h3: with userId null, offset 5
        // and limit 10 hash to 195, while offset 10 and limit 5 hash to 375.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwGetUserAwardHistoryReq> {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder() {
            super();
        }

        /**
         * super(message) runs before the null check; with null the builder stays empty, and
         * build() would produce a message with all fields null.
         */
        public Builder(PBPwGetUserAwardHistoryReq message) {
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
        public PBPwGetUserAwardHistoryReq build() {
            return new PBPwGetUserAwardHistoryReq(this);
        }
    }

}
