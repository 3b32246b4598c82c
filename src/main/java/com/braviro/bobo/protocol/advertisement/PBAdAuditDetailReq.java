/*
 * Immutable request message for the Wire protobuf runtime, holding a group ID, a begin and end
 * time, and an offset and limit. Callers fill the Builder through chained setters, and build()
 * passes the Builder to the private constructor, which hands the values to the public one and then
 * calls setBuilder. Equality compares all five fields, and hashCode caches its result in the base
 * class's hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdAuditDetailReq extends Message {

    /**
     * No constructor applies the DEFAULT_ constants, so a field the caller never set stays null;
     * readers must fall back to these values themselves.
     */
    public static final String DEFAULT_GROUPID = "";
    public static final Long DEFAULT_BEGINTIME = 0L;
    public static final Long DEFAULT_ENDTIME = 0L;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * 搜索的商家ID
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String groupId;
    /**
     * 开始时间
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long beginTime;
    /**
     * 结束时间
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long endTime;
    /**
     * Tags 8 and 9 are encoded as unsigned 32-bit varints. The tag numbers identify fields on the
     * wire, not their order here, so renumbering one breaks exchange with peers using the old
     * number.
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer limit;

    public PBAdAuditDetailReq(String groupId, Long beginTime, Long endTime, Integer offset, Integer limit) {
        this.groupId = groupId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Going through the public constructor means both paths assign fields the same way; setBuilder
     * then passes the builder's base-class state to the message.
     */
    private PBAdAuditDetailReq(Builder builder) {
        this(builder.groupId, builder.beginTime, builder.endTime, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAdAuditDetailReq)) return false;
        PBAdAuditDetailReq o = (PBAdAuditDetailReq) other;
        return equals(groupId, o.groupId)
                && equals(beginTime, o.beginTime)
                && equals(endTime, o.endTime)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed, so a message whose hash really is 0, such
        // as one with every field null, is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Null fields add 0, and each step multiplies the running value by 37. For example,
            // with only beginTime set to 2: 0*37+2=2, then 74, 2738, and finally 101306.
            result = groupId != null ? groupId.hashCode() : 0;
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdAuditDetailReq> {

        public String groupId;
        public Long beginTime;
        public Long endTime;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Fields are shared by reference, which is harmless
         * because Strings and boxed numbers are immutable.
         */
        public Builder(PBAdAuditDetailReq message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * 搜索的商家ID
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * 开始时间
         */
        public Builder beginTime(Long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        /**
         * 结束时间
         */
        public Builder endTime(Long endTime) {
            this.endTime = endTime;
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
        public PBAdAuditDetailReq build() {
            return new PBAdAuditDetailReq(this);
        }
    }
}
