/*
 * Immutable Wire protocol-buffer message combining a string userId, unsigned 32-bit offset and
 * limit, and a boolean aggregateConnectMatchNotices, under tags 1 to 4. Instances come from the
 * public constructor or from Builder, where chained setters fill public fields and build passes
 * the builder through the private constructor, which assigns the fields and then hands the builder
 * to the Wire base class. No field is validated or defaulted, so any of the four may be null.
 * equals and hashCode both cover all four fields.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetUserSystemNoticeReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    /**
     * This gives the schema default of false; it is a separate constant that the constructors
     * never read, so an omitted flag arrives here as null.
     */
    public static final Boolean DEFAULT_AGGREGATECONNECTMATCHNOTICES = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;

    /**
     * Field number 4 on the wire, with BOOL encoding; the tag must stay the same for peers to
     * decode the flag.
     */
    @ProtoField(tag = 4, type = BOOL)
    public final Boolean aggregateConnectMatchNotices;

    public PBGetUserSystemNoticeReq(String userId, Integer offset, Integer limit, Boolean aggregateConnectMatchNotices) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
        this.aggregateConnectMatchNotices = aggregateConnectMatchNotices;
    }

    /**
     * The order of steps matters: the chained constructor assigns the final fields, then
     * setBuilder passes the builder to the base class.
     */
    private PBGetUserSystemNoticeReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit, builder.aggregateConnectMatchNotices);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetUserSystemNoticeReq)) return false;
        PBGetUserSystemNoticeReq o = (PBGetUserSystemNoticeReq) other;
        // All four fields must be equal, each compared null-safely; for example, two requests that
        // differ only in limit, 10 against 20, are unequal.
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(aggregateConnectMatchNotices, o.aggregateConnectMatchNotices);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            // Worked example: userId null, offset 5, limit 0 and the flag false give 0, then
            // 0*37+5 = 5, then 5*37+0 = 185, then 185*37+1237 = 8082.
            result = result * 37 + (aggregateConnectMatchNotices != null ? aggregateConnectMatchNotices.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserSystemNoticeReq> {

        public String userId;
        public Integer offset;
        public Integer limit;
        public Boolean aggregateConnectMatchNotices;

        public Builder() {
        }

        /**
         * The copy constructor passes the source to the base Builder first and then copies the
         * four fields, so changes to the builder never affect the source message.
         */
        public Builder(PBGetUserSystemNoticeReq message) {
            super(message);
            // A null source leaves every field null rather than failing.
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
            this.aggregateConnectMatchNotices = message.aggregateConnectMatchNotices;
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

        public Builder aggregateConnectMatchNotices(Boolean aggregateConnectMatchNotices) {
            this.aggregateConnectMatchNotices = aggregateConnectMatchNotices;
            return this;
        }

        @Override
        public PBGetUserSystemNoticeReq build() {
            return new PBGetUserSystemNoticeReq(this);
        }
    }
}
