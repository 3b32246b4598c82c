/*
 * Immutable Wire protocol-buffer message carrying a string userId, unsigned 32-bit offset and
 * limit, and a boolean returnNotRead, under tags 1 to 4. Values reach it either through the
 * four-argument constructor or through Builder, whose build runs the private constructor so the
 * fields are assigned first and the builder is then passed to the Wire base class. Unset fields
 * stay null, because no default is substituted anywhere in the class. Equality requires all four
 * fields to match, and the cached hashCode combines them in tag order.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetUserNoticeFeedReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    /**
     * The schema default is false, but an unset returnNotRead is stored as null, not false, so a
     * reader must treat null and false according to its own rule.
     */
    public static final Boolean DEFAULT_RETURNNOTREAD = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;

    /**
     * The BOOL datatype encodes this field as a protobuf varint of 0 or 1 under field number 4.
     */
    @ProtoField(tag = 4, type = BOOL)
    public final Boolean returnNotRead;

    public PBGetUserNoticeFeedReq(String userId, Integer offset, Integer limit, Boolean returnNotRead) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
        this.returnNotRead = returnNotRead;
    }

    /**
     * Private so that builder-based construction always goes through setBuilder after the fields
     * are assigned.
     */
    private PBGetUserNoticeFeedReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit, builder.returnNotRead);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetUserNoticeFeedReq)) return false;
        PBGetUserNoticeFeedReq o = (PBGetUserNoticeFeedReq) other;
        // Comparison is null-safe for each field, so null and the default value still count as
        // different; for example, returnNotRead null does not equal returnNotRead false.
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(returnNotRead, o.returnNotRead);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            // Boolean hashes are 1231 for true and 1237 for false; for example, userId null,
            // offset 0, limit 20 and returnNotRead true give 0, then 0, then 20, then 20*37+1231 =
            // 1971.
            result = result * 37 + (returnNotRead != null ? returnNotRead.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserNoticeFeedReq> {

        public String userId;
        public Integer offset;
        public Integer limit;
        public Boolean returnNotRead;

        public Builder() {
        }

        public Builder(PBGetUserNoticeFeedReq message) {
            super(message);
            // With a null source the builder starts with all four fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
            this.returnNotRead = message.returnNotRead;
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
         * Like the other setters, this only stores the value and returns this for chaining;
         * nothing is checked until build.
         */
        public Builder returnNotRead(Boolean returnNotRead) {
            this.returnNotRead = returnNotRead;
            return this;
        }

        @Override
        public PBGetUserNoticeFeedReq build() {
            return new PBGetUserNoticeFeedReq(this);
        }
    }
}
