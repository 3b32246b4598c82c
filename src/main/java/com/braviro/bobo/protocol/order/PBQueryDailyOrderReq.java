/*
 * Wire request message for a daily order query, holding a date type number and begin and end dates
 * as strings. It is assembled through the Builder and build(), and equals and the cached hashCode
 * cover all three fields.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 查询每日订单请求
 */
public final class PBQueryDailyOrderReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. The constructors don't apply them, so unset fields stay null.
     */
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final String DEFAULT_BEGINDATE = "";
    public static final String DEFAULT_ENDDATE = "";

    /**
     * 日期类型
     */
    @ProtoField(tag = 1, type = UINT32)
    public final Integer dateType;

    /**
     * 开始日期
     */
    @ProtoField(tag = 2, type = STRING)
    public final String beginDate;

    /**
     * 结束日期
     */
    @ProtoField(tag = 3, type = STRING)
    public final String endDate;

    /**
     * Stores the values as given, with no parsing of the date strings and no check that begin
     * comes before end. dateType is UINT32 on the wire, so a negative Integer is encoded as its
     * unsigned value, -1 as 4294967295.
     */
    public PBQueryDailyOrderReq(Integer dateType, String beginDate, String endDate) {
        this.dateType = dateType;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    private PBQueryDailyOrderReq(Builder builder) {
        this(builder.dateType, builder.beginDate, builder.endDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBQueryDailyOrderReq)) return false;
        PBQueryDailyOrderReq other = (PBQueryDailyOrderReq) o;
        return equals(dateType, other.dateType)
                && equals(beginDate, other.beginDate)
                && equals(endDate, other.endDate);
    }

    /**
     * The hash is seeded with dateType's hash and folded by times 37, so dateType 1 with both
     * dates null gives 1, 37, 1369. A result of 0 can't be told apart from not computed, so it is
     * recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = dateType != null ? dateType.hashCode() : 0;
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryDailyOrderReq> {

        public Integer dateType;
        public String beginDate;
        public String endDate;

        public Builder() {
        }

        /**
         * Copies from an existing message, and with null it returns an empty builder.
         */
        public Builder(PBQueryDailyOrderReq message) {
            super(message);
            if (message == null) return;
            this.dateType = message.dateType;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
        }

        /**
         * 日期类型
         */
        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
            return this;
        }

        /**
         * 开始日期
         */
        public Builder beginDate(String beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        /**
         * 结束日期
         */
        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        @Override
        public PBQueryDailyOrderReq build() {
            return new PBQueryDailyOrderReq(this);
        }
    }
}
