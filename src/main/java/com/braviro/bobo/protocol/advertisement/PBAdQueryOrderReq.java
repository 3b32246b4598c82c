/*
 * Wire protobuf request for an order query. It filters by user name, time window, date type and an
 * order-type code, and pages by offset and limit. Callers fill the nested Builder with chained
 * setters and call build(), which passes the fields to the public constructor and then attaches
 * the builder's unknown fields through setBuilder. The built object is immutable. equals checks
 * all seven fields, and hashCode folds them in declaration order, multiplying by 37 at each step,
 * and caches the result.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBAdQueryOrderReq extends Message {

    /**
     * Absent fields stay null rather than taking these values; a reader that wants a default must
     * apply these constants itself.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_BEGINTIME = "";
    public static final String DEFAULT_ENDTIME = "";
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_ADORDERTYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Tags 2 and 7 are not used here; the numbers must match the peer's schema, whatever the Java
     * names are.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userName;
    @ProtoField(tag = 3, type = STRING)
    public final String beginTime;
    @ProtoField(tag = 4, type = STRING)
    public final String endTime;
    @ProtoField(tag = 5, type = INT32)
    public final Integer dateType;
    @ProtoField(tag = 6, type = INT32)
    public final Integer adOrderType;
    /**
     * UINT32 values travel in a signed Integer, so anything above 2147483647 shows up negative.
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = UINT32)
    public final Integer limit;

    /**
     * No checks are made; null arguments mean the field is absent and is left out when encoding.
     */
    public PBAdQueryOrderReq(String userName, String beginTime, String endTime, Integer dateType, Integer adOrderType, Integer offset, Integer limit) {
        this.userName = userName;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.adOrderType = adOrderType;
        this.offset = offset;
        this.limit = limit;
    }

    private PBAdQueryOrderReq(Builder builder) {
        this(builder.userName, builder.beginTime, builder.endTime, builder.dateType, builder.adOrderType, builder.offset, builder.limit);
        // Copies the builder's unknown fields onto the message so they are kept when it is
        // re-encoded.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdQueryOrderReq)) return false;
        PBAdQueryOrderReq other = (PBAdQueryOrderReq) o;
        // Null-safe per-field comparison: null equals only null, so an unset dateType differs from
        // one set to 0.
        return equals(userName, other.userName)
                && equals(beginTime, other.beginTime)
                && equals(endTime, other.endTime)
                && equals(dateType, other.dateType)
                && equals(adOrderType, other.adOrderType)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed". If only limit is 20, every step before the last leaves 0
        // and the last gives 20, which is cached. An all-null message hashes to 0 and is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userName != null ? userName.hashCode() : 0;
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (adOrderType != null ? adOrderType.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The public fields can be set directly or through the setters; either way build() validates
     * nothing.
     */
    public static final class Builder extends Message.Builder<PBAdQueryOrderReq> {

        public String userName;
        public String beginTime;
        public String endTime;
        public Integer dateType;
        public Integer adOrderType;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; otherwise all seven fields are copied for editing
         * and rebuilding.
         */
        public Builder(PBAdQueryOrderReq message) {
            super(message);
            if (message == null) return;
            this.userName = message.userName;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.dateType = message.dateType;
            this.adOrderType = message.adOrderType;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder beginTime(String beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public Builder endTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
            return this;
        }

        public Builder adOrderType(Integer adOrderType) {
            this.adOrderType = adOrderType;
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
        public PBAdQueryOrderReq build() {
            return new PBAdQueryOrderReq(this);
        }
    }

}
