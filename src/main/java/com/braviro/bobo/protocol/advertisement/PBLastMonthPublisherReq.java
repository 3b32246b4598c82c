/*
 * Immutable protocol-buffer request holding only two paging values, an offset and a limit, at tags
 * 8 and 9. A caller sets them through the constructor or through the Builder, and both equals and
 * the cached hashCode cover both fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBLastMonthPublisherReq extends Message {

    /**
     * Declared zero defaults; unset paging values stay null because the constructors do not
     * substitute these.
     */
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    private static final long serialVersionUID = 0L;

    /**
     * UINT32 on the wire but held in a signed Java Integer; tags 8 and 9 must match the peer's
     * numbering.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer limit;

    public PBLastMonthPublisherReq(Integer offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
    }

    private PBLastMonthPublisherReq(Builder builder) {
        this(builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBLastMonthPublisherReq)) return false;
        PBLastMonthPublisherReq other = (PBLastMonthPublisherReq) o;
        return equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An offset of 2 and a limit of 10 hash to 2*37+10 = 84; an offset of 0 with a limit
            // of 0 hashes to 0, which cannot be told apart from not cached, so it is recomputed on
            // every call.
            result = offset != null ? offset.hashCode() : 0;
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBLastMonthPublisherReq> {

        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * A null message leaves both paging values null.
         */
        public Builder(PBLastMonthPublisherReq message) {
            super(message);
            if (message == null) return;
            this.offset = message.offset;
            this.limit = message.limit;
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
        public PBLastMonthPublisherReq build() {
            return new PBLastMonthPublisherReq(this);
        }
    }

}
