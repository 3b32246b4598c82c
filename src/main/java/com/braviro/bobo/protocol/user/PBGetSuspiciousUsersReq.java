/*
 * Requests a page of entries filtered by a date string and ordered by an integer order type, with
 * offset and limit for paging. All four fields are optional and stay null when unset. equals and
 * hashCode cover all four fields in declaration order, and build runs no checks.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetSuspiciousUsersReq extends Message {

    /**
     * These zero-value defaults are never applied by this class, so an unset field stays null.
     */
    public static final String DEFAULT_DATE = "";
    public static final Integer DEFAULT_ORDERTYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    private static final long serialVersionUID = 0L;

    /**
     * 创建日期
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String date;

    /**
     * 排序顺序
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer orderType;

    /**
     * 已加载条数
     */
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer offset;

    /**
     * 本次拉取条数
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer limit;

    /**
     * The date is a plain string and its format is not checked here. The order type is an integer
     * that this class does not interpret.
     */
    public PBGetSuspiciousUsersReq(String date, Integer orderType, Integer offset, Integer limit) {
        this.date = date;
        this.orderType = orderType;
        this.offset = offset;
        this.limit = limit;
    }

    private PBGetSuspiciousUsersReq(Builder builder) {
        this(builder.date, builder.orderType, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetSuspiciousUsersReq)) return false;
        PBGetSuspiciousUsersReq o = (PBGetSuspiciousUsersReq) other;
        // Fields are compared in declaration order with the null-safe equals helper from Message,
        // so a null field matches only another null field.
        return equals(date, o.date)
                && equals(orderType, o.orderType)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = date != null ? date.hashCode() : 0;
            result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            // Example: date null, orderType 1, offset 40, limit 20 gives 0, then 0*37+1=1, then
            // 1*37+40=77, then 77*37+20=2869.
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetSuspiciousUsersReq> {

        public String date;
        public Integer orderType;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        public Builder(PBGetSuspiciousUsersReq message) {
            super(message);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.date = message.date;
            this.orderType = message.orderType;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * 创建日期
         */
        public Builder date(String date) {
            this.date = date;
            return this;
        }

        /**
         * 排序顺序
         */
        public Builder orderType(Integer orderType) {
            this.orderType = orderType;
            return this;
        }

        /**
         * 已加载条数
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 本次拉取条数
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public PBGetSuspiciousUsersReq build() {
            // No field is validated, so the built request may have any of its four fields null.
            return new PBGetSuspiciousUsersReq(this);
        }
    }

}
