/*
 * Holds a paged request for a user's view history as a Wire protobuf message: a user id with an
 * offset and a limit. Callers set the three fields on the nested Builder and call build. build
 * forwards them to the public constructor and then attaches the builder to the base class.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwListUserViewHistoryReq extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = Integer.valueOf(0);
    /**
     * These defaults are declared but not applied anywhere in this class, so a field never set on
     * the builder stays null in the built message.
     */
    public static final Integer DEFAULT_LIMIT = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;
    /**
     * The tags here run 1 to 3, so offset is field 2 in this message. In the other list requests
     * of this package, offset is field 3.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer offset;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer limit;

    public PBPwListUserViewHistoryReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwListUserViewHistoryReq(com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq.Builder builder) {
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq)) return false;
        com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq o = (com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq) obj;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        // Example: userId null, offset 10 and limit 20 give 0, then 10, then 10*37+20 = 390. That
        // value is stored for later calls.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq> {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq message) {
            super(message);
            // Returning early on null leaves all three fields null after super(null) has run.
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq.Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq.Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq.Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq build() {
            return new com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq(this);
        }
    }

}
