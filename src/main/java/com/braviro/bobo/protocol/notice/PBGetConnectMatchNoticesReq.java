/*
 * Immutable Wire protocol-buffer message holding a string userId and two unsigned 32-bit paging
 * values, offset and limit, under tags 1 to 3. It is built either by the public constructor or by
 * Builder, whose chained setters fill public fields that build passes to the private constructor
 * and then to the Wire base class. The constructors store values exactly as given, so any field
 * left unset stays null. equals and hashCode cover all three fields in tag order.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetConnectMatchNoticesReq extends Message {

    public static final String DEFAULT_USERID = "";
    /**
     * These give the schema defaults of 0, but neither constructor applies them, so code reading
     * offset or limit directly must handle null.
     */
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * Sent as protobuf uint32 but held in a Java Integer, so a negative value goes on the wire in
     * unsigned form; for example, -1 becomes 4294967295.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;

    public PBGetConnectMatchNoticesReq(String userId, Integer offset, Integer limit) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBGetConnectMatchNoticesReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetConnectMatchNoticesReq)) return false;
        PBGetConnectMatchNoticesReq o = (PBGetConnectMatchNoticesReq) other;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            // Worked example: userId "a" (hash 97), offset 0 and limit 10 give 97*37+0 = 3589,
            // then 3589*37+10 = 132803.
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each setter returns this, so calls can be chained before build; build can be called again to
     * produce another instance from the current values.
     */
    public static final class Builder extends Message.Builder<PBGetConnectMatchNoticesReq> {

        public String userId;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBGetConnectMatchNoticesReq message) {
            super(message);
            // A null source returns an empty builder whose three fields are all null.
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
        public PBGetConnectMatchNoticesReq build() {
            return new PBGetConnectMatchNoticesReq(this);
        }
    }
}
