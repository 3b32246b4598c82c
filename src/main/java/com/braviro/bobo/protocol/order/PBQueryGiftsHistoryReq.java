/*
 * Wire request message for querying a user's gift history. It carries a user name, an offset and a
 * limit, a date type with start and end date strings, and coin and transaction type numbers. The
 * Builder collects these through chained setters, and build() passes them to the eight-argument
 * constructor. The message is immutable afterward, and equals and the cached hashCode cover all
 * eight fields.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 查询收礼历史请求
 */
public final class PBQueryGiftsHistoryReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. Neither constructor applies them, so any field left unset stays
     * null.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final String DEFAULT_STARTDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final Integer DEFAULT_COINTYPE = 0;
    public static final Integer DEFAULT_TRANSTYPE = 0;

    /**
     * 查询用户
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userName;

    /**
     * Offset, limit, date type, coin type and transaction type are all UINT32, so a negative
     * Integer goes out as its unsigned value, -1 as 4294967295.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer dateType;

    @ProtoField(tag = 5, type = STRING)
    public final String startDate;

    @ProtoField(tag = 6, type = STRING)
    public final String endDate;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer coinType;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer transType;

    /**
     * Parameters are positional and include runs of adjacent Integer and String arguments, so
     * swapping two of them still compiles. The Builder's named setters avoid that.
     */
    public PBQueryGiftsHistoryReq(String userName, Integer offset, Integer limit, Integer dateType, String startDate, String endDate, Integer coinType, Integer transType) {
        this.userName = userName;
        this.offset = offset;
        this.limit = limit;
        this.dateType = dateType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.coinType = coinType;
        this.transType = transType;
    }

    /**
     * Only build() calls this, and it forwards the builder's fields in the same order as the
     * public constructor's parameters.
     */
    private PBQueryGiftsHistoryReq(Builder builder) {
        this(builder.userName, builder.offset, builder.limit, builder.dateType, builder.startDate, builder.endDate, builder.coinType, builder.transType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBQueryGiftsHistoryReq)) return false;
        PBQueryGiftsHistoryReq other = (PBQueryGiftsHistoryReq) o;
        // Compares the eight fields in declaration order with the base class's equals helper and
        // stops at the first mismatch.
        return equals(userName, other.userName)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(dateType, other.dateType)
                && equals(startDate, other.startDate)
                && equals(endDate, other.endDate)
                && equals(coinType, other.coinType)
                && equals(transType, other.transType);
    }

    /**
     * The hash seeds from userName and folds in the other seven fields by times 37 in declaration
     * order. With all fields null it stays 0, which is also the not-yet-computed marker, so such a
     * message recomputes its hash on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userName != null ? userName.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (coinType != null ? coinType.hashCode() : 0);
            result = result * 37 + (transType != null ? transType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryGiftsHistoryReq> {

        public String userName;
        public Integer offset;
        public Integer limit;
        public Integer dateType;
        public String startDate;
        public String endDate;
        public Integer coinType;
        public Integer transType;

        public Builder() {
        }

        /**
         * Copies every field from an existing message, and a null message leaves all eight null.
         */
        public Builder(PBQueryGiftsHistoryReq message) {
            super(message);
            if (message == null) return;
            this.userName = message.userName;
            this.offset = message.offset;
            this.limit = message.limit;
            this.dateType = message.dateType;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
            this.coinType = message.coinType;
            this.transType = message.transType;
        }

        /**
         * 查询用户
         */
        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        /**
         * No bounds are checked on offset or limit here, so zero or any other value is stored as
         * given.
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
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

        public Builder coinType(Integer coinType) {
            this.coinType = coinType;
            return this;
        }

        public Builder transType(Integer transType) {
            this.transType = transType;
            return this;
        }

        /**
         * Each call builds a new message from the builder's current fields, so the builder can be
         * changed and built again.
         */
        @Override
        public PBQueryGiftsHistoryReq build() {
            return new PBQueryGiftsHistoryReq(this);
        }
    }
}
