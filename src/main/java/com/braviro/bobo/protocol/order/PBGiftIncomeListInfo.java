/*
 * Immutable Wire protobuf message for one page of gift income: a repeated list of PBGiftIncomeInfo
 * records, four unsigned 64-bit totals and a PBPageInfo paging block. The constructor stores the
 * list through Wire's immutableCopyOf. The Builder takes its list through copyOf, and its setter
 * rejects null elements. build() routes the builder's fields through the private constructor and
 * then attaches the builder. equals and hashCode cover all six fields, with the hash cached after
 * first use. The totals are carried as given and are not recomputed from the list entries.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGiftIncomeListInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty and zero defaults for the fields; build() passes builder values through unchanged and
     * does not fall back on these.
     */
    public static final List<PBGiftIncomeInfo> DEFAULT_INCOMEINFO = Collections.emptyList();
    public static final Long DEFAULT_TOTALCOINS = Long.valueOf(0L);
    public static final Long DEFAULT_TOTALCOINSTAX = Long.valueOf(0L);
    public static final Long DEFAULT_INCOMEAFTERTAX = Long.valueOf(0L);
    public static final Long DEFAULT_TOTALOUTCOMECOINS = Long.valueOf(0L);

    /**
     * 收到的礼物
     */
    @ProtoField(label = Label.REPEATED, messageType = PBGiftIncomeInfo.class, tag = 1)
    public final List<PBGiftIncomeInfo> incomeInfo;

    /**
     * 总收益
     */
    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long totalCoins;

    /**
     * 总税额
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long totalCoinsTax;

    /**
     * 税后总收益
     */
    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long incomeAfterTax;

    /**
     * 金币支出
     */
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long totalOutcomeCoins;

    /**
     * 分页返回数据
     */
    @ProtoField(tag = 7)
    public final PBPageInfo pageInfo;

    public PBGiftIncomeListInfo(List<PBGiftIncomeInfo> incomeInfo, Long totalCoins, Long totalCoinsTax, Long incomeAfterTax, Long totalOutcomeCoins, PBPageInfo pageInfo) {
        // The list goes through immutableCopyOf, so the message holds an unmodifiable list rather
        // than the caller's own mutable one.
        this.incomeInfo = immutableCopyOf(incomeInfo);
        this.totalCoins = totalCoins;
        this.totalCoinsTax = totalCoinsTax;
        this.incomeAfterTax = incomeAfterTax;
        this.totalOutcomeCoins = totalOutcomeCoins;
        this.pageInfo = pageInfo;
    }

    private PBGiftIncomeListInfo(Builder builder) {
        this(builder.incomeInfo, builder.totalCoins, builder.totalCoinsTax, builder.incomeAfterTax, builder.totalOutcomeCoins, builder.pageInfo);
        // Runs after the fields are assigned, so the built message also takes over the builder's
        // unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGiftIncomeListInfo)) return false;
        PBGiftIncomeListInfo other = (PBGiftIncomeListInfo) o;
        // Lists compare element by element and in order, using each PBGiftIncomeInfo's equals.
        return equals(incomeInfo, other.incomeInfo)
                && equals(totalCoins, other.totalCoins)
                && equals(totalCoinsTax, other.totalCoinsTax)
                && equals(incomeAfterTax, other.incomeAfterTax)
                && equals(totalOutcomeCoins, other.totalOutcomeCoins)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, and an empty list also hashes to 1 by the List contract,
            // so both start the same. Example: an empty list gives 1, then totalCoins 2 gives
            // 1*37+2 = 39, then a null totalCoinsTax gives 39*37 = 1443.
            result = incomeInfo != null ? incomeInfo.hashCode() : 1;
            result = result * 37 + (totalCoins != null ? totalCoins.hashCode() : 0);
            result = result * 37 + (totalCoinsTax != null ? totalCoinsTax.hashCode() : 0);
            result = result * 37 + (incomeAfterTax != null ? incomeAfterTax.hashCode() : 0);
            result = result * 37 + (totalOutcomeCoins != null ? totalOutcomeCoins.hashCode() : 0);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGiftIncomeListInfo> {

        /**
         * These fields are public, so assigning incomeInfo directly skips the null-element check
         * that the incomeInfo setter performs.
         */
        public List<PBGiftIncomeInfo> incomeInfo;
        public Long totalCoins;
        public Long totalCoinsTax;
        public Long incomeAfterTax;
        public Long totalOutcomeCoins;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGiftIncomeListInfo message) {
            super(message);
            if (message == null) return;
            // The list goes through Wire's copyOf, while the other fields are assigned directly
            // from the message.
            this.incomeInfo = copyOf(message.incomeInfo);
            this.totalCoins = message.totalCoins;
            this.totalCoinsTax = message.totalCoinsTax;
            this.incomeAfterTax = message.incomeAfterTax;
            this.totalOutcomeCoins = message.totalOutcomeCoins;
            this.pageInfo = message.pageInfo;
        }

        /**
         * 收到的礼物
         */
        public Builder incomeInfo(List<PBGiftIncomeInfo> incomeInfo) {
            // checkForNulls rejects a list that holds a null element, so lists set through this
            // setter carry no null entries into the message.
            this.incomeInfo = checkForNulls(incomeInfo);
            return this;
        }

        /**
         * 总收益
         */
        public Builder totalCoins(Long totalCoins) {
            // UINT64 totals above Long.MAX_VALUE arrive as negative Longs, so sums and comparisons
            // must treat them as unsigned.
            this.totalCoins = totalCoins;
            return this;
        }

        /**
         * 总税额
         */
        public Builder totalCoinsTax(Long totalCoinsTax) {
            this.totalCoinsTax = totalCoinsTax;
            return this;
        }

        /**
         * 税后总收益
         */
        public Builder incomeAfterTax(Long incomeAfterTax) {
            this.incomeAfterTax = incomeAfterTax;
            return this;
        }

        /**
         * 金币支出
         */
        public Builder totalOutcomeCoins(Long totalOutcomeCoins) {
            this.totalOutcomeCoins = totalOutcomeCoins;
            return this;
        }

        /**
         * 分页返回数据
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            // pageInfo has tag 7; tags identify fields on the wire and must stay fixed so peers
            // can still decode the message.
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGiftIncomeListInfo build() {
            // Each call makes a new message from the builder's current values, and the builder
            // stays usable afterwards.
            return new PBGiftIncomeListInfo(this);
        }
    }

}
