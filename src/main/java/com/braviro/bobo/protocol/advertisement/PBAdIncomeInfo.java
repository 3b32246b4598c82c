/*
 * Immutable Wire protobuf message pairing a user with that user's RMB income, the tax on it and
 * the income after tax, all as floats. Nothing here derives incomeAfterTax from the other two
 * amounts; every value is stored as supplied, so any relation between them depends on whoever
 * fills the builder. It is the element type of the items list in PBAdIncomeInfoList. Equality and
 * hashing cover all four fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdIncomeInfo extends Message {

    /**
     * The constructors do not substitute these values; an unset amount stays null.
     */
    public static final Float DEFAULT_RMBAMOUNT = 0F;
    public static final Float DEFAULT_RMBTAX = 0F;
    public static final Float DEFAULT_INCOMEAFTERTAX = 0F;

    private static final long serialVersionUID = 0L;

    /**
     * 用户信息
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;

    /**
     * 收益金额（RMB）
     */
    @ProtoField(tag = 2, type = Datatype.FLOAT)
    public final Float rmbAmount;

    /**
     * 税金（RMB）
     */
    @ProtoField(tag = 3, type = Datatype.FLOAT)
    public final Float rmbTax;

    /**
     * 税后收益（RMB）
     */
    @ProtoField(tag = 4, type = Datatype.FLOAT)
    public final Float incomeAfterTax;

    /**
     * Stores each argument as given, with no null checks and no arithmetic between the amounts.
     */
    public PBAdIncomeInfo(PBWinUser user, Float rmbAmount, Float rmbTax, Float incomeAfterTax) {
        this.user = user;
        this.rmbAmount = rmbAmount;
        this.rmbTax = rmbTax;
        this.incomeAfterTax = incomeAfterTax;
    }

    /**
     * Reached only from build(). After the fields are set, setBuilder hands the builder to the
     * Message base so that state such as unknown fields stays with the message.
     */
    private PBAdIncomeInfo(Builder builder) {
        this(builder.user, builder.rmbAmount, builder.rmbTax, builder.incomeAfterTax);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdIncomeInfo)) return false;
        PBAdIncomeInfo other = (PBAdIncomeInfo) o;
        // The amounts compare through Float.equals, which compares bit patterns. As a result, 0.0f
        // and -0.0f are unequal, while NaN equals NaN.
        return equals(user, other.user)
                && equals(rmbAmount, other.rmbAmount)
                && equals(rmbTax, other.rmbTax)
                && equals(incomeAfterTax, other.incomeAfterTax);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field. For example, with user null and
        // all three amounts 0f, each term adds Float.hashCode(0f), which is 0. The result stays 0
        // and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
            result = result * 37 + (rmbTax != null ? rmbTax.hashCode() : 0);
            result = result * 37 + (incomeAfterTax != null ? incomeAfterTax.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdIncomeInfo> {

        public PBWinUser user;
        public Float rmbAmount;
        public Float rmbTax;
        public Float incomeAfterTax;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty after super(message). Otherwise the builder
         * takes the same user reference, not a new PBWinUser.
         */
        public Builder(PBAdIncomeInfo message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
            this.rmbAmount = message.rmbAmount;
            this.rmbTax = message.rmbTax;
            this.incomeAfterTax = message.incomeAfterTax;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder rmbAmount(Float rmbAmount) {
            this.rmbAmount = rmbAmount;
            return this;
        }

        public Builder rmbTax(Float rmbTax) {
            this.rmbTax = rmbTax;
            return this;
        }

        public Builder incomeAfterTax(Float incomeAfterTax) {
            this.incomeAfterTax = incomeAfterTax;
            return this;
        }

        @Override
        public PBAdIncomeInfo build() {
            return new PBAdIncomeInfo(this);
        }
    }
}
