/*
 * Wire protocol message for one page of goods orders. It holds a repeated field of
 * PBMallGoodsOrder, a PBPageInfo and two INT64 totals. The public constructor and the nested
 * Builder both lead to the same field assignments, and the builder path also registers the builder
 * with the base Message. equals and hashCode cover all four fields, and hashCode caches its
 * result.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBMallGoodsOrderList extends Message {

    /**
     * Shared empty list standing for an absent orderList. Like the other defaults, this class
     * never applies it.
     */
    public static final List<PBMallGoodsOrder> DEFAULT_ORDERLIST = Collections.emptyList();
    public static final Long DEFAULT_TOTALSOURCINGPRICE = 0L;
    public static final Long DEFAULT_TOTALPOUNDAGE = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * 订单列表
     */
    @ProtoField(tag = 1, messageType = PBMallGoodsOrder.class, label = REPEATED)
    public final List<PBMallGoodsOrder> orderList;
    @ProtoField(tag = 2)
    public final com.braviro.bobo.protocol.common.PBPageInfo pageInfo;
    /**
     * 总进货价，默认：0
     */
    @ProtoField(tag = 3, type = INT64)
    public final Long totalSourcingPrice;
    /**
     * 手续费，默认：0
     */
    @ProtoField(tag = 4, type = INT64)
    public final Long totalPoundage;

    /**
     * orderList passes through immutableCopyOf instead of being stored directly. pageInfo and the
     * two totals are kept as given, with no check that the totals agree with the orders in the
     * list.
     */
    public PBMallGoodsOrderList(List<PBMallGoodsOrder> orderList, com.braviro.bobo.protocol.common.PBPageInfo pageInfo, Long totalSourcingPrice, Long totalPoundage) {
        this.orderList = immutableCopyOf(orderList);
        this.pageInfo = pageInfo;
        this.totalSourcingPrice = totalSourcingPrice;
        this.totalPoundage = totalPoundage;
    }

    private PBMallGoodsOrderList(Builder builder) {
        this(builder.orderList, builder.pageInfo, builder.totalSourcingPrice, builder.totalPoundage);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMallGoodsOrderList)) return false;
        PBMallGoodsOrderList other = (PBMallGoodsOrderList) o;
        // List equality follows the List contract: same size and equal orders in the same
        // positions. The same orders in a different sequence therefore make the messages unequal.
        return equals(orderList, other.orderList)
                && equals(pageInfo, other.pageInfo)
                && equals(totalSourcingPrice, other.totalSourcingPrice)
                && equals(totalPoundage, other.totalPoundage);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1, the same seed an empty List gives, so null and
            // empty lists hash alike. With an empty list, no pageInfo and both totals 0L, the
            // result runs 1*37=37, then 37*37=1369, then 1369*37=50653.
            result = orderList != null ? orderList.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            result = result * 37 + (totalSourcingPrice != null ? totalSourcingPrice.hashCode() : 0);
            result = result * 37 + (totalPoundage != null ? totalPoundage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMallGoodsOrderList> {

        public List<PBMallGoodsOrder> orderList;
        public com.braviro.bobo.protocol.common.PBPageInfo pageInfo;
        public Long totalSourcingPrice;
        public Long totalPoundage;
        public Builder() {
        }

        public Builder(PBMallGoodsOrderList message) {
            super(message);
            if (message == null) return;
            // The source message's list goes through copyOf rather than being assigned by
            // reference as the other three fields are.
            this.orderList = copyOf(message.orderList);
            this.pageInfo = message.pageInfo;
            this.totalSourcingPrice = message.totalSourcingPrice;
            this.totalPoundage = message.totalPoundage;
        }

        public Builder orderList(List<PBMallGoodsOrder> orderList) {
            // Unlike the scalar setters, this one passes the list through checkForNulls before
            // storing it. The constructor then applies immutableCopyOf when build runs.
            this.orderList = checkForNulls(orderList);
            return this;
        }

        public Builder pageInfo(com.braviro.bobo.protocol.common.PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        public Builder totalSourcingPrice(Long totalSourcingPrice) {
            this.totalSourcingPrice = totalSourcingPrice;
            return this;
        }

        public Builder totalPoundage(Long totalPoundage) {
            this.totalPoundage = totalPoundage;
            return this;
        }

        @Override
        public PBMallGoodsOrderList build() {
            return new PBMallGoodsOrderList(this);
        }
    }
}
