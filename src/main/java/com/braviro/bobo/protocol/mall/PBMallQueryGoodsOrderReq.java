/*
 * Wire protocol request message for searching goods orders by date range, user name and status
 * code, with offset and limit for paging. Fields are set through the public six-argument
 * constructor or through the Builder. The Builder's build goes through the private constructor and
 * attaches the builder to the base Message. equals compares all six fields, and hashCode mixes
 * them into a value cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBMallQueryGoodsOrderReq extends Message {

    /**
     * The dates are carried as plain strings. No format is parsed or checked here, so a malformed
     * beginDate passes through unchanged.
     */
    public static final String DEFAULT_BEGINDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final String DEFAULT_USERNAME = "";
    /**
     * These are only published constants. An unset Builder field stays null in the built request
     * rather than taking these values.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * 开始日期
     */
    @ProtoField(tag = 1, type = STRING)
    public final String beginDate;
    /**
     * 结束日期
     */
    @ProtoField(tag = 2, type = STRING)
    public final String endDate;
    /**
     * 用户名
     */
    @ProtoField(tag = 3, type = STRING)
    public final String userName;
/**
    * 订单状态，默认：0，其它参考 PBMallGoodsOrderStatus
    */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer status;
    /**
     * 偏移量，默认：0，0表示第一条数据
     */
    @ProtoField(tag = 5, type = UINT32)
    public final Integer offset;
    /**
     * 查询数量，默认：0
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer limit;
    /**
     * Values are stored as given. status, offset and limit are declared UINT32 for the wire but
     * held as Integer, and nothing here rejects a negative value or an endDate earlier than
     * beginDate.
     */
    public PBMallQueryGoodsOrderReq(String beginDate, String endDate, String userName, Integer status, Integer offset, Integer limit) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.userName = userName;
        this.status = status;
        this.offset = offset;
        this.limit = limit;
    }

    private PBMallQueryGoodsOrderReq(Builder builder) {
        this(builder.beginDate, builder.endDate, builder.userName, builder.status, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMallQueryGoodsOrderReq)) return false;
        PBMallQueryGoodsOrderReq other = (PBMallQueryGoodsOrderReq) o;
        // Every filter field counts, so two requests for the same page differ when only userName
        // or status differs.
        return equals(beginDate, other.beginDate)
                && equals(endDate, other.endDate)
                && equals(userName, other.userName)
                && equals(status, other.status)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A request with null strings and null or 0 integers mixes to 0, so the cache never holds
        // it and the hash is recomputed each time. Because the fields are final, the recomputed
        // value is always the same.
        if (result == 0) {
            result = beginDate != null ? beginDate.hashCode() : 0;
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMallQueryGoodsOrderReq> {

        public String beginDate;
        public String endDate;
        public String userName;
        public Integer status;
        public Integer offset;
        public Integer limit;
        public Builder() {
        }

        /**
         * Copies all six values, so a page request can be turned into the next one by changing
         * only offset. A null message leaves every field null.
         */
        public Builder(PBMallQueryGoodsOrderReq message) {
            super(message);
            if (message == null) return;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
            this.userName = message.userName;
            this.status = message.status;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder beginDate(String beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * If offset counts from 0, as the field's comment says, offset 20 with limit 10 asks for
         * the 21st to 30th matching orders. The builder does no arithmetic or bounds checking
         * itself.
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBMallQueryGoodsOrderReq build() {
            return new PBMallQueryGoodsOrderReq(this);
        }
    }
}
