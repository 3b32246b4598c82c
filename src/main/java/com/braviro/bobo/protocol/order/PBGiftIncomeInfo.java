/*
 * Immutable Wire protobuf message holding one gift income record: the giving user plus three
 * unsigned 64-bit coin figures for gross amount, tax and after-tax income. Instances come from the
 * public constructor or from Builder. Builder.build() passes the builder's fields through the
 * private constructor and then attaches the builder with setBuilder. equals and hashCode cover the
 * same four fields, and the hash is cached in the inherited hashCode field. Nothing here checks
 * that tax plus after-tax income adds up to the gross amount.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGiftIncomeInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults for the three coin fields; build() passes builder values through unchanged, so
     * an unset field stays null rather than taking these.
     */
    public static final Long DEFAULT_COINSAMOUNT = Long.valueOf(0L);
    public static final Long DEFAULT_COINSTAX = Long.valueOf(0L);
    public static final Long DEFAULT_INCOMEAFTERTAX = Long.valueOf(0L);

    /**
     * 赠送礼物的用户
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;

    /**
     * 收到的金币
     */
    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long coinsAmount;

    /**
     * 税额
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long coinsTax;

    /**
     * 税后收益
     */
    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long incomeAfterTax;

    /**
     * Stores the arguments as given, nulls included, so readers must handle null for every field.
     */
    public PBGiftIncomeInfo(PBWinUser user, Long coinsAmount, Long coinsTax, Long incomeAfterTax) {
        this.user = user;
        this.coinsAmount = coinsAmount;
        this.coinsTax = coinsTax;
        this.incomeAfterTax = incomeAfterTax;
    }

    private PBGiftIncomeInfo(Builder builder) {
        this(builder.user, builder.coinsAmount, builder.coinsTax, builder.incomeAfterTax);
        // Runs after the fields are assigned, so the built message also takes over the builder's
        // unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGiftIncomeInfo)) return false;
        PBGiftIncomeInfo other = (PBGiftIncomeInfo) o;
        // Message.equals(a, b) treats two nulls as equal, so messages with the same unset fields
        // compare equal.
        return equals(user, other.user)
                && equals(coinsAmount, other.coinsAmount)
                && equals(coinsTax, other.coinsTax)
                && equals(incomeAfterTax, other.incomeAfterTax);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose fields hash to exactly zero is
        // recomputed on every call. Example: with user null, coinsAmount 5 and the rest null,
        // result goes 0, then 5, then 185, then 6845.
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (coinsAmount != null ? coinsAmount.hashCode() : 0);
            result = result * 37 + (coinsTax != null ? coinsTax.hashCode() : 0);
            result = result * 37 + (incomeAfterTax != null ? incomeAfterTax.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder with public fields; each setter returns this for chaining, and each build()
     * call makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<PBGiftIncomeInfo> {

        public PBWinUser user;
        public Long coinsAmount;
        public Long coinsTax;
        public Long incomeAfterTax;

        public Builder() {
        }

        public Builder(PBGiftIncomeInfo message) {
            super(message);
            // A null message yields an empty builder instead of failing.
            if (message == null) return;
            this.user = message.user;
            this.coinsAmount = message.coinsAmount;
            this.coinsTax = message.coinsTax;
            this.incomeAfterTax = message.incomeAfterTax;
        }

        /**
         * 赠送礼物的用户
         */
        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        /**
         * 收到的金币
         */
        public Builder coinsAmount(Long coinsAmount) {
            // UINT64 values above Long.MAX_VALUE arrive as negative Longs, so arithmetic and
            // comparisons must treat them as unsigned.
            this.coinsAmount = coinsAmount;
            return this;
        }

        /**
         * 税额
         */
        public Builder coinsTax(Long coinsTax) {
            this.coinsTax = coinsTax;
            return this;
        }

        /**
         * 税后收益
         */
        public Builder incomeAfterTax(Long incomeAfterTax) {
            this.incomeAfterTax = incomeAfterTax;
            return this;
        }

        @Override
        public PBGiftIncomeInfo build() {
            return new PBGiftIncomeInfo(this);
        }
    }

}
