/*
 * Immutable Wire protobuf message holding one page of gift transactions along with coin totals,
 * tax, post-tax income, outcome, balance and paging data. Instances come either from the public
 * constructor or from Builder.build(), which passes the builder's fields to that constructor and
 * then hands the builder to setBuilder. Builder(message) copies an existing message so a caller
 * can change a few fields and build a new one. equals compares all seven fields, and hashCode
 * combines the same seven and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGiftTransactionListInfo extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Fallback values for fields left null; neither constructor fills them in, so code reading a
     * message must apply them itself.
     */
    public static final List<PBGiftTransaction> DEFAULT_TRANSACTIONS = Collections.emptyList();
    public static final Long DEFAULT_TOTALCOINS = 0L;
    public static final Long DEFAULT_COINSTAX = 0L;
    public static final Long DEFAULT_INCOMEAFTERTAX = 0L;
    public static final Long DEFAULT_TOTALOUTCOME = 0L;
    public static final Long DEFAULT_TATALBALACE = 0L;
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBGiftTransaction.class)
    public final List<PBGiftTransaction> transactions;
    /**
     * uint64 on the wire is held in a signed Long, so an unsigned value above Long.MAX_VALUE reads
     * back as negative here.
     */
    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long totalCoins;
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long coinsTax;
    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long incomeAfterTax;
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long totalOutcome;
    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long tatalBalace;
    @ProtoField(tag = 7)
    public final PBPageInfo pageInfo;

    public PBGiftTransactionListInfo(List<PBGiftTransaction> transactions, Long totalCoins, Long coinsTax, Long incomeAfterTax, Long totalOutcome, Long tatalBalace, PBPageInfo pageInfo) {
        // Only the list goes through immutableCopyOf; the other fields are stored exactly as
        // passed.
        this.transactions = immutableCopyOf(transactions);
        this.totalCoins = totalCoins;
        this.coinsTax = coinsTax;
        this.incomeAfterTax = incomeAfterTax;
        this.totalOutcome = totalOutcome;
        this.tatalBalace = tatalBalace;
        this.pageInfo = pageInfo;
    }

    private PBGiftTransactionListInfo(Builder builder) {
        this(builder.transactions, builder.totalCoins, builder.coinsTax, builder.incomeAfterTax, builder.totalOutcome, builder.tatalBalace, builder.pageInfo);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PBGiftTransactionListInfo> {
        public List<PBGiftTransaction> transactions;
        public Long totalCoins;
        public Long coinsTax;
        public Long incomeAfterTax;
        public Long totalOutcome;
        public Long tatalBalace;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGiftTransactionListInfo message) {
            super(message);
            // A null message leaves every field declared in this builder null, the same as the
            // no-argument constructor.
            if (message == null) return;
            // The list is passed through copyOf, while pageInfo and the Long values are assigned
            // by reference.
            this.transactions = copyOf(message.transactions);
            this.totalCoins = message.totalCoins;
            this.coinsTax = message.coinsTax;
            this.incomeAfterTax = message.incomeAfterTax;
            this.totalOutcome = message.totalOutcome;
            this.tatalBalace = message.tatalBalace;
            this.pageInfo = message.pageInfo;
        }

        public Builder transactions(List<PBGiftTransaction> transactions) {
            // Unlike the other setters, this one passes the list through checkForNulls before
            // storing it.
            this.transactions = checkForNulls(transactions);
            return this;
        }

        public Builder totalCoins(Long totalCoins) {
            this.totalCoins = totalCoins;
            return this;
        }

        public Builder coinsTax(Long coinsTax) {
            this.coinsTax = coinsTax;
            return this;
        }

        public Builder incomeAfterTax(Long incomeAfterTax) {
            this.incomeAfterTax = incomeAfterTax;
            return this;
        }

        public Builder totalOutcome(Long totalOutcome) {
            this.totalOutcome = totalOutcome;
            return this;
        }

        public Builder tatalBalace(Long tatalBalace) {
            this.tatalBalace = tatalBalace;
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGiftTransactionListInfo build() {
            return new PBGiftTransactionListInfo(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Because the class is final, this instanceof check accepts only other
        // PBGiftTransactionListInfo instances.
        if (!(other instanceof PBGiftTransactionListInfo)) return false;
        PBGiftTransactionListInfo o = (PBGiftTransactionListInfo)other;
        return equals(transactions, o.transactions)
            && equals(totalCoins, o.totalCoins)
            && equals(coinsTax, o.coinsTax)
            && equals(incomeAfterTax, o.incomeAfterTax)
            && equals(totalOutcome, o.totalOutcome)
            && equals(tatalBalace, o.tatalBalace)
            && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field serves as a cache, where 0 means the hash has not been
        // computed yet.
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1, and each later null field adds 0. With every
            // field null the value goes 1, 37, 1369 and so on up to 37^6 = 2565726409, which wraps
            // in int arithmetic to -1729240887.
            result = transactions != null ? transactions.hashCode() : 1;
            result = result * 37 + (totalCoins != null ? totalCoins.hashCode() : 0);
            result = result * 37 + (coinsTax != null ? coinsTax.hashCode() : 0);
            result = result * 37 + (incomeAfterTax != null ? incomeAfterTax.hashCode() : 0);
            result = result * 37 + (totalOutcome != null ? totalOutcome.hashCode() : 0);
            result = result * 37 + (tatalBalace != null ? tatalBalace.hashCode() : 0);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
