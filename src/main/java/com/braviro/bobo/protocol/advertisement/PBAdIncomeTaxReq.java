/*
 * Immutable Wire protobuf request for a paged query of income tax data, bounded by a start date
 * and an end date held as strings. offset and limit are unsigned 32-bit on the wire but held in
 * Java Integer. Every field is stored as supplied, with no check here that the dates parse or that
 * limit is positive. Builder setters chain, and build() creates each message through the private
 * constructor.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdIncomeTaxReq extends Message {

    /**
     * The constructors never substitute these values; a field left unset stays null.
     */
    public static final String DEFAULT_ENDDATE = "";
    public static final String DEFAULT_STARTDATE = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    private static final long serialVersionUID = 0L;

    /**
     * 偏移
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer offset;

    /**
     * 限制
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer limit;

    /**
     * 开始日期
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String startDate;

    /**
     * 结束日期
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String endDate;

    /**
     * Parameter order is offset, limit, startDate, endDate. Swapping the two positional date
     * strings compiles without complaint, so callers must keep this order.
     */
    public PBAdIncomeTaxReq(Integer offset, Integer limit, String startDate, String endDate) {
        this.offset = offset;
        this.limit = limit;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    private PBAdIncomeTaxReq(Builder builder) {
        this(builder.offset, builder.limit, builder.startDate, builder.endDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdIncomeTaxReq)) return false;
        PBAdIncomeTaxReq other = (PBAdIncomeTaxReq) o;
        // The date strings compare by content through String.equals, so two requests with equal
        // text are equal.
        return equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(startDate, other.startDate)
                && equals(endDate, other.endDate);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Strings hash by content through String.hashCode, so equal requests built separately
            // always produce equal hashes.
            result = offset != null ? offset.hashCode() : 0;
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdIncomeTaxReq> {

        public Integer offset;
        public Integer limit;
        public String startDate;
        public String endDate;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise all four values are taken over
         * unchanged.
         */
        public Builder(PBAdIncomeTaxReq message) {
            super(message);
            if (message == null) return;
            this.offset = message.offset;
            this.limit = message.limit;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
        }

        /**
         * Because UINT32 shares 32 bits with Integer, a wire value above Integer.MAX_VALUE appears
         * negative here, and a negative Integer set here encodes as a large unsigned value.
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        @Override
        public PBAdIncomeTaxReq build() {
            return new PBAdIncomeTaxReq(this);
        }
    }
}
