/*
 * Immutable response message reporting earnings and views: a total amount, yesterday's amount and
 * this month's amount as floats, plus this month's view count as an int. The Builder fills the
 * four fields through chained setters, and build() passes them through the private constructor
 * into the public one. The message compares all four fields and caches its hash in the base class.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdGroupAwardRsp extends Message {

    /**
     * No constructor applies these defaults, so an amount left unset stays null rather than 0F.
     */
    public static final Float DEFAULT_TOTALRMBAMOUNT = 0F;
    public static final Float DEFAULT_YESTERDAYRMBAMOUNT = 0F;
    public static final Integer DEFAULT_THISMONTHVIEWCOUNT = 0;
    public static final Float DEFAULT_THISMONTHRMBAMOUNT = 0F;
    private static final long serialVersionUID = 0L;
    /**
     * 历史收益
     */
    @ProtoField(tag = 1, type = Datatype.FLOAT)
    public final Float totalRmbAmount;
    /**
     * 昨日收益
     */
    @ProtoField(tag = 2, type = Datatype.FLOAT)
    public final Float yesterdayRmbAmount;
    /**
     * 本月查看次数
     */
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer thisMonthViewCount;
    /**
     * 本月收益
     */
    @ProtoField(tag = 4, type = Datatype.FLOAT)
    public final Float thisMonthRmbAmount;

    /**
     * Values are stored as given, with no range or null checks; negative or NaN amounts pass
     * through unchanged, and build() adds no checks of its own.
     */
    public PBAdGroupAwardRsp(Float totalRmbAmount, Float yesterdayRmbAmount, Integer thisMonthViewCount, Float thisMonthRmbAmount) {
        this.totalRmbAmount = totalRmbAmount;
        this.yesterdayRmbAmount = yesterdayRmbAmount;
        this.thisMonthViewCount = thisMonthViewCount;
        this.thisMonthRmbAmount = thisMonthRmbAmount;
    }

    private PBAdGroupAwardRsp(Builder builder) {
        this(builder.totalRmbAmount, builder.yesterdayRmbAmount, builder.thisMonthViewCount, builder.thisMonthRmbAmount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAdGroupAwardRsp)) return false;
        PBAdGroupAwardRsp o = (PBAdGroupAwardRsp) other;
        // Float.equals compares bit patterns, so two NaN amounts count as equal while 0.0F and
        // -0.0F do not. Keep this in mind when comparing computed amounts.
        return equals(totalRmbAmount, o.totalRmbAmount)
                && equals(yesterdayRmbAmount, o.yesterdayRmbAmount)
                && equals(thisMonthViewCount, o.thisMonthViewCount)
                && equals(thisMonthRmbAmount, o.thisMonthRmbAmount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Float.hashCode is the float's bit pattern read as an int; for example, 1.0F gives
            // 1065353216. The multiply by 37 can then overflow and wrap, which is harmless for a
            // hash.
            result = totalRmbAmount != null ? totalRmbAmount.hashCode() : 0;
            result = result * 37 + (yesterdayRmbAmount != null ? yesterdayRmbAmount.hashCode() : 0);
            result = result * 37 + (thisMonthViewCount != null ? thisMonthViewCount.hashCode() : 0);
            result = result * 37 + (thisMonthRmbAmount != null ? thisMonthRmbAmount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdGroupAwardRsp> {

        public Float totalRmbAmount;
        public Float yesterdayRmbAmount;
        public Integer thisMonthViewCount;
        public Float thisMonthRmbAmount;

        public Builder() {
        }

        /**
         * Copies all four fields from message, and a null message leaves them null. Sharing the
         * boxed values is harmless because they are immutable.
         */
        public Builder(PBAdGroupAwardRsp message) {
            super(message);
            if (message == null) return;
            this.totalRmbAmount = message.totalRmbAmount;
            this.yesterdayRmbAmount = message.yesterdayRmbAmount;
            this.thisMonthViewCount = message.thisMonthViewCount;
            this.thisMonthRmbAmount = message.thisMonthRmbAmount;
        }

        /**
         * 历史收益
         */
        public Builder totalRmbAmount(Float totalRmbAmount) {
            this.totalRmbAmount = totalRmbAmount;
            return this;
        }

        /**
         * 昨日收益
         */
        public Builder yesterdayRmbAmount(Float yesterdayRmbAmount) {
            this.yesterdayRmbAmount = yesterdayRmbAmount;
            return this;
        }

        /**
         * 本月查看次数
         */
        public Builder thisMonthViewCount(Integer thisMonthViewCount) {
            this.thisMonthViewCount = thisMonthViewCount;
            return this;
        }

        /**
         * 本月收益
         */
        public Builder thisMonthRmbAmount(Float thisMonthRmbAmount) {
            this.thisMonthRmbAmount = thisMonthRmbAmount;
            return this;
        }

        /**
         * No field is required, so build() succeeds even on an empty builder and yields a message
         * whose fields are all null.
         */
        @Override
        public PBAdGroupAwardRsp build() {
            return new PBAdGroupAwardRsp(this);
        }
    }
}
