/*
 * Wire protocol response message pairing a nested PBMallGoodsList with an INT64 redemption start
 * and end and an INT64 total sourcing price. The public constructor and the Builder both end in
 * the same four assignments, and the builder path also registers itself with the base Message.
 * equals and a cached hashCode cover all four fields.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class PBMallQueryGoodsRsp extends Message {

    /**
     * Zero defaults for the redemption window and the total. Nothing here applies them, so an
     * unset field reads null.
     */
    public static final Long DEFAULT_REDEMPTSTARTDATE = 0L;
    public static final Long DEFAULT_REDEMPTENDDATE = 0L;
    public static final Long DEFAULT_TOTALSOURCINGPRICE = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * 商品列表
     */
    @ProtoField(tag = 1)
    public final PBMallGoodsList goodsList;
    /**
     * 兑换开始时间
     */
    @ProtoField(tag = 2, type = INT64)
    public final Long redemptStartDate;
    /**
     * 兑换结束时间
     */
    @ProtoField(tag = 3, type = INT64)
    public final Long redemptEndDate;
    /**
     * 总进货价
     */
    @ProtoField(tag = 4, type = INT64)
    public final Long totalSourcingPrice;
    /**
     * No check ties the values together. redemptStartDate may be later than redemptEndDate, and
     * totalSourcingPrice is not derived from goodsList here.
     */
    public PBMallQueryGoodsRsp(PBMallGoodsList goodsList, Long redemptStartDate, Long redemptEndDate, Long totalSourcingPrice) {
        this.goodsList = goodsList;
        this.redemptStartDate = redemptStartDate;
        this.redemptEndDate = redemptEndDate;
        this.totalSourcingPrice = totalSourcingPrice;
    }

    private PBMallQueryGoodsRsp(Builder builder) {
        this(builder.goodsList, builder.redemptStartDate, builder.redemptEndDate, builder.totalSourcingPrice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMallQueryGoodsRsp)) return false;
        PBMallQueryGoodsRsp other = (PBMallQueryGoodsRsp) o;
        // goodsList is compared through its own equals, so two responses holding separately built
        // but equal goods lists are equal.
        return equals(goodsList, other.goodsList)
                && equals(redemptStartDate, other.redemptStartDate)
                && equals(redemptEndDate, other.redemptEndDate)
                && equals(totalSourcingPrice, other.totalSourcingPrice);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long hashes fold the high and low 32 bits together. For example, redemptStartDate 5
            // contributes 5, so with goodsList null the mix reaches 0*37+5=5 before redemptEndDate
            // and the total are added.
            result = goodsList != null ? goodsList.hashCode() : 0;
            result = result * 37 + (redemptStartDate != null ? redemptStartDate.hashCode() : 0);
            result = result * 37 + (redemptEndDate != null ? redemptEndDate.hashCode() : 0);
            result = result * 37 + (totalSourcingPrice != null ? totalSourcingPrice.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMallQueryGoodsRsp> {

        public PBMallGoodsList goodsList;
        public Long redemptStartDate;
        public Long redemptEndDate;
        public Long totalSourcingPrice;
        public Builder() {
        }

        /**
         * A null message leaves all four fields null. Otherwise goodsList is assigned by
         * reference, so the builder and the source message hold the same goods list object.
         */
        public Builder(PBMallQueryGoodsRsp message) {
            super(message);
            if (message == null) return;
            this.goodsList = message.goodsList;
            this.redemptStartDate = message.redemptStartDate;
            this.redemptEndDate = message.redemptEndDate;
            this.totalSourcingPrice = message.totalSourcingPrice;
        }

        public Builder goodsList(PBMallGoodsList goodsList) {
            this.goodsList = goodsList;
            return this;
        }

        public Builder redemptStartDate(Long redemptStartDate) {
            this.redemptStartDate = redemptStartDate;
            return this;
        }

        public Builder redemptEndDate(Long redemptEndDate) {
            this.redemptEndDate = redemptEndDate;
            return this;
        }

        public Builder totalSourcingPrice(Long totalSourcingPrice) {
            this.totalSourcingPrice = totalSourcingPrice;
            return this;
        }

        @Override
        public PBMallQueryGoodsRsp build() {
            // Each call yields a new response from the builder's current fields, so one builder
            // can produce several responses.
            return new PBMallQueryGoodsRsp(this);
        }
    }
}
