/*
 * Carries a request naming a user and a requesting user, plus an offset and a limit, as a Wire
 * protobuf message. A caller fills the nested Builder through its chained setters and calls build.
 * build passes the builder's four fields to the public constructor and then hands the builder to
 * the base class. The message fields are final, so changing a request means seeding a new Builder
 * from an existing message. Equality and the cached hash both cover all four fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwListUserOldQuizReq extends Message {
    
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_REQUESTUSERID = "";
    /**
     * The constructors here never apply these DEFAULT_ constants, so a field left unset on the
     * builder reaches the message as null, not as 0 or an empty string.
     */
    public static final Integer DEFAULT_OFFSET = Integer.valueOf(0);
    public static final Integer DEFAULT_LIMIT = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    /**
     * Declaration order does not matter on the wire, because the tag numbers identify the fields:
     * limit is field 4 even though it is declared first. UINT32 values are held in a signed Java
     * Integer.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer limit;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestUserId;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer offset;

    public PBPwListUserOldQuizReq(String userId, String requestUserId, Integer offset, Integer limit) {
        this.userId = userId;
        this.requestUserId = requestUserId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwListUserOldQuizReq(PBPwListUserOldQuizReq.Builder builder) {
        this(builder.userId, builder.requestUserId, builder.offset, builder.limit);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PBPwListUserOldQuizReq)) {
            return false;
        } else {
            PBPwListUserOldQuizReq o = (PBPwListUserOldQuizReq) other;
            return this.equals(this.userId, o.userId) &&
                    this.equals(this.requestUserId, o.requestUserId) &&
                    this.equals(this.offset, o.offset) &&
                    this.equals(this.limit, o.limit);
        }
    }

    public int hashCode() {
        // The hash is cached in the base class field, and 0 means not yet computed. A hash that
        // works out to 0 is therefore recomputed on each call, with the same result. Example: both
        // ids null, offset 0 and limit 20 give 0, then 0, then 0, then 0*37+20 = 20.
        int result = this.hashCode;
        if (result == 0) {
            result = this.userId != null ? this.userId.hashCode() : 0;
            result = result * 37 + (this.requestUserId != null ? this.requestUserId.hashCode() : 0);
            result = result * 37 + (this.offset != null ? this.offset.hashCode() : 0);
            result = result * 37 + (this.limit != null ? this.limit.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<PBPwListUserOldQuizReq> {
        public String userId;
        public String requestUserId;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBPwListUserOldQuizReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.requestUserId = message.requestUserId;
                this.offset = message.offset;
                this.limit = message.limit;
            }

        }

        public PBPwListUserOldQuizReq.Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public PBPwListUserOldQuizReq.Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
            return this;
        }

        public PBPwListUserOldQuizReq.Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public PBPwListUserOldQuizReq.Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public PBPwListUserOldQuizReq build() {
            return new PBPwListUserOldQuizReq(this);
        }
    }
}
