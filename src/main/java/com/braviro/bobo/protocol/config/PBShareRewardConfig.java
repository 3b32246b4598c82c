/*
 * Holds a share-reward setting as an immutable protocol message with three optional 32-bit integer
 * fields: an amount, a per-day count and a per-month count. Values are collected in the mutable
 * Builder, and build() passes them through the private constructor, which also hands the builder
 * to the base class. equals and hashCode both work over the three fields in tag order, and the
 * hash is cached in the base class after its first computation.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBShareRewardConfig extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so a field left unset stays null in the built
     * message.
     */
    public static final Integer DEFAULT_REWARDAMOUNT = 0;
    public static final Integer DEFAULT_REWARDNUMPERDAY = 0;
    public static final Integer DEFAULT_REWARDNUMPERMONTH = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer rewardAmount;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer rewardNumPerday;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer rewardNumPermonth;

    public PBShareRewardConfig(Integer rewardAmount, Integer rewardNumPerday, Integer rewardNumPermonth)
    {
        this.rewardAmount = rewardAmount;
        this.rewardNumPerday = rewardNumPerday;
        this.rewardNumPermonth = rewardNumPermonth;
    }

    private PBShareRewardConfig(Builder builder)
    {
        // Fields are assigned through the public constructor before setBuilder, so the builder's
        // three current values become the message's final fields.
        this(builder.rewardAmount, builder.rewardNumPerday, builder.rewardNumPermonth);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBShareRewardConfig))
        {
            return false;
        }
        PBShareRewardConfig o = (PBShareRewardConfig) other;
        // Each field pair is compared through the base-class helper, and the first mismatch ends
        // the check with false.
        return equals(rewardAmount, o.rewardAmount) && equals(rewardNumPerday, o.rewardNumPerday)
                && equals(rewardNumPermonth, o.rewardNumPermonth);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose fields hash to 0 is rehashed on every
        // call. For 5, 2 and 10 the hash is 5*37+2=187, then 187*37+10=6929.
        if (result == 0)
        {
            result = rewardAmount != null ? rewardAmount.hashCode() : 0;
            result = result * 37 + (rewardNumPerday != null ? rewardNumPerday.hashCode() : 0);
            result = result * 37 + (rewardNumPermonth != null ? rewardNumPermonth.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBShareRewardConfig>
    {

        public Integer rewardAmount;

        public Integer rewardNumPerday;

        public Integer rewardNumPermonth;

        public Builder()
        {
        }

        public Builder(PBShareRewardConfig message)
        {
            super(message);
            // A null source leaves all three fields null, the same as the no-argument builder.
            if (message == null) return;
            this.rewardAmount = message.rewardAmount;
            this.rewardNumPerday = message.rewardNumPerday;
            this.rewardNumPermonth = message.rewardNumPermonth;
        }

        public Builder rewardAmount(Integer rewardAmount)
        {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder rewardNumPerday(Integer rewardNumPerday)
        {
            this.rewardNumPerday = rewardNumPerday;
            return this;
        }

        public Builder rewardNumPermonth(Integer rewardNumPermonth)
        {
            this.rewardNumPermonth = rewardNumPermonth;
            return this;
        }

        @Override
        public PBShareRewardConfig build()
        {
            return new PBShareRewardConfig(this);
        }
    }

}
