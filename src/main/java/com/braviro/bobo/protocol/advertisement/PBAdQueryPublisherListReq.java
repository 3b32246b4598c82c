/*
 * Wire protobuf request for a publisher list query, with a time window, a date type and
 * offset/limit paging. A caller sets fields on the nested Builder and calls build(). build() hands
 * them to the public constructor and then to setBuilder, which carries over unknown fields. The
 * built message is immutable, and equals and hashCode cover all five fields, with the hash cached
 * after the first non-zero result.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBAdQueryPublisherListReq extends Message {

    /**
     * Unset fields hold null, not these values; any default must be applied by the code that reads
     * the field.
     */
    public static final String DEFAULT_BEGINTIME = "";
    public static final String DEFAULT_ENDTIME = "";
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Tags 4 to 7 are unused, and peers identify each field by its tag number alone.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String beginTime;
    @ProtoField(tag = 2, type = STRING)
    public final String endTime;
    @ProtoField(tag = 3, type = INT32)
    public final Integer dateType;
    /**
     * UINT32 in a signed Integer: values above 2147483647 read back as negative.
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = UINT32)
    public final Integer limit;

    public PBAdQueryPublisherListReq(String beginTime, String endTime, Integer dateType, Integer offset, Integer limit) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.offset = offset;
        this.limit = limit;
    }

    private PBAdQueryPublisherListReq(Builder builder) {
        this(builder.beginTime, builder.endTime, builder.dateType, builder.offset, builder.limit);
        // Keeps the builder's unknown fields on the built message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdQueryPublisherListReq)) return false;
        PBAdQueryPublisherListReq other = (PBAdQueryPublisherListReq) o;
        // The helper treats two nulls as equal, so an unset endTime matches only another unset
        // endTime, not "".
        return equals(beginTime, other.beginTime)
                && equals(endTime, other.endTime)
                && equals(dateType, other.dateType)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        // Example: with dateType 1 and all else null, the steps give 0, 0, 1, 37 and 1369, and
        // 1369 is cached. A hash of exactly 0 is never cached, so it is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = beginTime != null ? beginTime.hashCode() : 0;
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdQueryPublisherListReq> {

        public String beginTime;
        public String endTime;
        public Integer dateType;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * A null message leaves all fields null; otherwise each value is copied so the request can
         * be changed and rebuilt.
         */
        public Builder(PBAdQueryPublisherListReq message) {
            super(message);
            if (message == null) return;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.dateType = message.dateType;
            this.offset = message.offset;
            this.limit = message.limit;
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

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Builds from the current builder state with no validation.
         */
        @Override
        public PBAdQueryPublisherListReq build() {
            return new PBAdQueryPublisherListReq(this);
        }
    }

}
