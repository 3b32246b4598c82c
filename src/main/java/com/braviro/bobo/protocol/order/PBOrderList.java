/*
 * Wire protobuf message that carries one page of orders together with income, outcome and win-coin
 * totals. Callers fill a Builder through its chained setters and call build(), which passes the
 * builder's fields to the public constructor and then registers the builder with the Message base.
 * Once built, an instance is immutable and keeps its order list as an immutable copy, while equals
 * and a lazily cached hashCode compare and hash all five fields.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 订单列表
 */
public final class PBOrderList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. The constructor never substitutes them, so an unset scalar stays
     * null and readers must fall back to these constants themselves.
     */
    public static final List<PBOrder> DEFAULT_ORDERS = Collections.emptyList();
    public static final Long DEFAULT_INCOMETOTAL = 0L;
    public static final Long DEFAULT_OUTCOMETOTAL = 0L;
    public static final Long DEFAULT_TOTALWINCOIN = 0L;

    /**
     * 订单列表
     */
    @ProtoField(tag = 1, label = REPEATED, messageType = PBOrder.class)
    public final List<PBOrder> orders;

    /**
     * 分页信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    /**
     * 收入合计
     */
    @ProtoField(tag = 3, type = UINT64)
    public final Long incomeTotal;

    /**
     * 支出合计
     */
    @ProtoField(tag = 4, type = UINT64)
    public final Long outcomeTotal;

    /**
     * 总金币数
     */
    @ProtoField(tag = 5, type = UINT64)
    public final Long totalWinCoin;

    /**
     * Arguments are taken in tag order. The totals are UINT64, so a value above Long.MAX_VALUE on
     * the wire shows up here as a negative Long.
     */
    public PBOrderList(List<PBOrder> orders, PBPageInfo pageInfo, Long incomeTotal, Long outcomeTotal, Long totalWinCoin) {
        // Copying keeps later edits to the caller's list from changing this message.
        this.orders = immutableCopyOf(orders);
        this.pageInfo = pageInfo;
        this.incomeTotal = incomeTotal;
        this.outcomeTotal = outcomeTotal;
        this.totalWinCoin = totalWinCoin;
    }

    private PBOrderList(Builder builder) {
        this(builder.orders, builder.pageInfo, builder.incomeTotal, builder.outcomeTotal, builder.totalWinCoin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBOrderList)) return false;
        PBOrderList other = (PBOrderList) o;
        return equals(orders, other.orders)
                && equals(pageInfo, other.pageInfo)
                && equals(incomeTotal, other.incomeTotal)
                && equals(outcomeTotal, other.outcomeTotal)
                && equals(totalWinCoin, other.totalWinCoin);
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 recomputes it on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds 1, the same as an empty list's hashCode, so null and empty orders
            // hash alike. With every field null the result runs 1, 37, 1369, 50653, 1874161.
            result = orders != null ? orders.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            result = result * 37 + (incomeTotal != null ? incomeTotal.hashCode() : 0);
            result = result * 37 + (outcomeTotal != null ? outcomeTotal.hashCode() : 0);
            result = result * 37 + (totalWinCoin != null ? totalWinCoin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBOrderList> {

        public List<PBOrder> orders;
        public PBPageInfo pageInfo;
        public Long incomeTotal;
        public Long outcomeTotal;
        public Long totalWinCoin;

        public Builder() {
        }

        /**
         * Copies a message's fields for editing, and a null message leaves every field null. The
         * order list is copied, so changes made through the builder don't reach the original.
         */
        public Builder(PBOrderList message) {
            super(message);
            if (message == null) return;
            this.orders = copyOf(message.orders);
            this.pageInfo = message.pageInfo;
            this.incomeTotal = message.incomeTotal;
            this.outcomeTotal = message.outcomeTotal;
            this.totalWinCoin = message.totalWinCoin;
        }

        /**
         * 订单列表
         */
        public Builder orders(List<PBOrder> orders) {
            // The list passes through Wire's checkForNulls, which rejects a list holding null
            // elements, before it is stored.
            this.orders = checkForNulls(orders);
            return this;
        }

        /**
         * 分页信息
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        /**
         * 收入合计
         */
        public Builder incomeTotal(Long incomeTotal) {
            this.incomeTotal = incomeTotal;
            return this;
        }

        /**
         * 支出合计
         */
        public Builder outcomeTotal(Long outcomeTotal) {
            this.outcomeTotal = outcomeTotal;
            return this;
        }

        /**
         * 总金币数
         */
        public Builder totalWinCoin(Long totalWinCoin) {
            this.totalWinCoin = totalWinCoin;
            return this;
        }

        @Override
        public PBOrderList build() {
            return new PBOrderList(this);
        }
    }
}
