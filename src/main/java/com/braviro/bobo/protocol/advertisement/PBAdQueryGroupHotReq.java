/*
 * Wire protobuf request that carries a time window, a date type, paging values, a sort code and a
 * sort direction for a query over groups. Callers fill the nested Builder with chained setters and
 * call build(). build() passes the builder's fields to the public constructor, then hands the
 * builder to setBuilder so any unknown fields it holds travel with the message. The built message
 * is immutable. equals compares all seven fields, and hashCode combines them and caches the result
 * in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBAdQueryGroupHotReq extends Message {

    /**
     * An unset field holds null, not these values, so code that needs a default must apply the
     * matching constant itself.
     */
    public static final String DEFAULT_BEGINTIME = "";
    public static final String DEFAULT_ENDTIME = "";
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_ORDERBY = 0;
    /**
     * isDesc defaults to true, the only default here that is not empty or zero.
     */
    public static final Boolean DEFAULT_ISDESC = true;
    private static final long serialVersionUID = 0L;
    /**
     * Peers match fields by these tag numbers, not by the Java names, so changing a tag breaks the
     * wire format; tags 4 to 7 are not used here.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String beginTime;
    @ProtoField(tag = 2, type = STRING)
    public final String endTime;
    @ProtoField(tag = 3, type = INT32)
    public final Integer dateType;
    /**
     * UINT32 is held in a signed Integer, so a wire value above 2147483647 reads back as a
     * negative number.
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = UINT32)
    public final Integer limit;
    @ProtoField(tag = 10, type = INT32)
    public final Integer orderBy;
    @ProtoField(tag = 11, type = BOOL)
    public final Boolean isDesc;

    /**
     * Stores the arguments unchecked; a null argument marks that field absent, and Wire leaves
     * absent fields out when encoding.
     */
    public PBAdQueryGroupHotReq(String beginTime, String endTime, Integer dateType, Integer offset, Integer limit, Integer orderBy, Boolean isDesc) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.offset = offset;
        this.limit = limit;
        this.orderBy = orderBy;
        this.isDesc = isDesc;
    }

    private PBAdQueryGroupHotReq(Builder builder) {
        this(builder.beginTime, builder.endTime, builder.dateType, builder.offset, builder.limit, builder.orderBy, builder.isDesc);
        // Copies the builder's unknown fields onto this message so they survive re-encoding.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdQueryGroupHotReq)) return false;
        PBAdQueryGroupHotReq other = (PBAdQueryGroupHotReq) o;
        // The inherited equals helper treats two nulls as equal, but null and the default value
        // differ, so an unset beginTime does not equal one set to "".
        return equals(beginTime, other.beginTime)
                && equals(endTime, other.endTime)
                && equals(dateType, other.dateType)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(orderBy, other.orderBy)
                && equals(isDesc, other.isDesc);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not yet computed". If only isDesc is set to true, the first six steps
        // leave 0 and the last gives 0*37 + 1231 = 1231, which is then cached. A message whose
        // hash really is 0, such as one with all fields null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = beginTime != null ? beginTime.hashCode() : 0;
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
            result = result * 37 + (isDesc != null ? isDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Fields are public and mutable, and build() checks none of them, so any mix of nulls is
     * accepted.
     */
    public static final class Builder extends Message.Builder<PBAdQueryGroupHotReq> {

        public String beginTime;
        public String endTime;
        public Integer dateType;
        public Integer offset;
        public Integer limit;
        public Integer orderBy;
        public Boolean isDesc;

        public Builder() {
        }

        /**
         * Starts from an existing message so a few fields can be changed and a new message built;
         * a null message leaves every field null.
         */
        public Builder(PBAdQueryGroupHotReq message) {
            super(message);
            if (message == null) return;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.dateType = message.dateType;
            this.offset = message.offset;
            this.limit = message.limit;
            this.orderBy = message.orderBy;
            this.isDesc = message.isDesc;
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

        public Builder orderBy(Integer orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public Builder isDesc(Boolean isDesc) {
            this.isDesc = isDesc;
            return this;
        }

        @Override
        public PBAdQueryGroupHotReq build() {
            return new PBAdQueryGroupHotReq(this);
        }
    }

}
