/*
 * Describes a filtered, paged query over win coin history as an immutable Wire message with twelve
 * optional fields: user name, paging window, date and device type, start and end dates held as
 * strings, coin type, pay channel, order type, order id and user type. A caller fills a Builder
 * through its chained setters and calls build(), which hands every builder field to the public
 * constructor in tag order and then calls setBuilder. equals compares all twelve fields, and
 * hashCode folds them in the same order and caches the result.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQueryWinCoinHistoryReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and the builder never apply these defaults; a field that is never set is
     * stored as null, not as "" or 0.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final String DEFAULT_STARTDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final Integer DEFAULT_COINTYPE = 0;
    public static final Integer DEFAULT_PAYCHANNEL = 0;
    public static final Integer DEFAULT_ORDERTYPE = 0;
    public static final String DEFAULT_ORDERID = "";
    public static final Integer DEFAULT_USERTYPE = 0;

    /**
     * username
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userName;

    /**
     * offset
     * 最快可以在下一页看到的数据的偏移量.  比如offset=100表示跳过前100条数据，一般来说第一页偏移量为0，
     * 如果要看下一页偏移量设为和limit一样的数（比如第一页30条，那么offset设为30）
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer offset;

    /**
     * limit
     * 数据条数
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer limit;

    /**
     * 日期类型
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer dateType;

    /**
     * 设备类型
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer deviceType;

    /**
     * startDate
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String startDate;

    /**
     * endDate
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String endDate;

    /**
     * 币种
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer coinType;

    /**
     * 交易渠道
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer payChannel;

    /**
     * 订单类型
     */
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer orderType;

    /**
     * orderId
     */
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String orderId;

    /**
     * Tag 12 is the last field, and it takes part in equals and hashCode like the others.
     */
    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer userType;

    /**
     * The parameters are positional and eight of them are Integer, so swapping two, such as
     * dateType and deviceType, still compiles and silently puts the values under the wrong tags;
     * the Builder's named setters avoid this.
     */
    public PBQueryWinCoinHistoryReq(String userName, Integer offset, Integer limit, Integer dateType, Integer deviceType, String startDate, String endDate, Integer coinType, Integer payChannel, Integer orderType, String orderId, Integer userType) {
        this.userName = userName;
        this.offset = offset;
        this.limit = limit;
        this.dateType = dateType;
        this.deviceType = deviceType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.coinType = coinType;
        this.payChannel = payChannel;
        this.orderType = orderType;
        this.orderId = orderId;
        this.userType = userType;
    }

    private PBQueryWinCoinHistoryReq(Builder builder) {
        // The argument order here must match the constructor's parameter order exactly, because
        // fields of the same type would be exchanged without a compile error.
        this(builder.userName, builder.offset, builder.limit, builder.dateType, builder.deviceType, builder.startDate, builder.endDate, builder.coinType, builder.payChannel, builder.orderType, builder.orderId, builder.userType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQueryWinCoinHistoryReq)) return false;
        PBQueryWinCoinHistoryReq o = (PBQueryWinCoinHistoryReq) other;
        // Compares the declared fields one by one, and the first unequal field ends the check.
        return equals(userName, o.userName)
                && equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(dateType, o.dateType)
                && equals(deviceType, o.deviceType)
                && equals(startDate, o.startDate)
                && equals(endDate, o.endDate)
                && equals(coinType, o.coinType)
                && equals(payChannel, o.payChannel)
                && equals(orderType, o.orderType)
                && equals(orderId, o.orderId)
                && equals(userType, o.userType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A value of 0 marks a hash not yet computed, so a message whose fields are all null
        // hashes to 0 and is folded again on every call.
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // earlier fields are multiplied more often. For example, with only orderType 2 set the
            // result is 2 * 37 * 37 = 2738, and with only userType 5 set it is 5. Large values
            // wrap around in int arithmetic.
            result = userName != null ? userName.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (coinType != null ? coinType.hashCode() : 0);
            result = result * 37 + (payChannel != null ? payChannel.hashCode() : 0);
            result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
            result = result * 37 + (orderId != null ? orderId.hashCode() : 0);
            result = result * 37 + (userType != null ? userType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQueryWinCoinHistoryReq> {

        public String userName;
        public Integer offset;
        public Integer limit;
        public Integer dateType;
        public Integer deviceType;
        public String startDate;
        public String endDate;
        public Integer coinType;
        public Integer payChannel;
        public Integer orderType;
        public String orderId;
        public Integer userType;

        public Builder() {
        }

        public Builder(PBQueryWinCoinHistoryReq message) {
            super(message);
            // A null message gives an empty builder; otherwise all twelve fields are taken over as
            // they are, so calling build() straight away yields a message equal to the source.
            if (message == null) return;
            this.userName = message.userName;
            this.offset = message.offset;
            this.limit = message.limit;
            this.dateType = message.dateType;
            this.deviceType = message.deviceType;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
            this.coinType = message.coinType;
            this.payChannel = message.payChannel;
            this.orderType = message.orderType;
            this.orderId = message.orderId;
            this.userType = message.userType;
        }

        /**
         * username
         */
        public Builder userName(String userName) {
            // Each setter stores its argument, null included, and returns the same builder so
            // calls can be chained.
            this.userName = userName;
            return this;
        }

        /**
         * offset
         * 最快可以在下一页看到的数据的偏移量.  比如offset=100表示跳过前100条数据，一般来说第一页偏移量为0，
         * 如果要看下一页偏移量设为和limit一样的数（比如第一页30条，那么offset设为30）
         */
        public Builder offset(Integer offset) {
            // offset is unsigned on the wire but held as a Java Integer, and nothing here rejects
            // a negative value.
            this.offset = offset;
            return this;
        }

        /**
         * limit
         * 数据条数
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * 日期类型
         */
        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
            return this;
        }

        /**
         * 设备类型
         */
        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * startDate
         */
        public Builder startDate(String startDate) {
            // The date strings are stored unchanged; this builder checks neither their format nor
            // their order against endDate.
            this.startDate = startDate;
            return this;
        }

        /**
         * endDate
         */
        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        /**
         * 币种
         */
        public Builder coinType(Integer coinType) {
            this.coinType = coinType;
            return this;
        }

        /**
         * 交易渠道
         */
        public Builder payChannel(Integer payChannel) {
            this.payChannel = payChannel;
            return this;
        }

        /**
         * 订单类型
         */
        public Builder orderType(Integer orderType) {
            this.orderType = orderType;
            return this;
        }

        /**
         * orderId
         */
        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Sets tag 12, and like the other setters it accepts null.
         */
        public Builder userType(Integer userType) {
            this.userType = userType;
            return this;
        }

        @Override
        public PBQueryWinCoinHistoryReq build() {
            // build() performs no validation, so a request with every field null is still
            // produced.
            return new PBQueryWinCoinHistoryReq(this);
        }
    }
}
