/*
 * Wire protocol-buffer message with four optional fields: a user name, two unsigned 64-bit amounts
 * and a free-text memo. The Builder collects values, and build() passes the builder to the private
 * constructor, which copies the values and then calls setBuilder. equals and the cached hashCode
 * both cover exactly these four fields in tag order.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeConfirmLaterReq extends Message
{

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for the optional fields; the constructor never applies them, so a field left unset
     * in the Builder stays null.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Long DEFAULT_WINCOINS = 0L;
    public static final Long DEFAULT_WINRMB = 0L;
    public static final String DEFAULT_MEMO = "";

    @ProtoField(tag=1, type=Datatype.STRING)
    public final String userName;
    /**
     * Both amounts are UINT64 held in a signed Long, so values past Long.MAX_VALUE read back as
     * negative numbers.
     */
    @ProtoField(tag=2, type=Datatype.UINT64)
    public final Long winCoins;
    @ProtoField(tag=3, type=Datatype.UINT64)
    public final Long winRmb;
    @ProtoField(tag=4, type=Datatype.STRING)
    public final String memo;

    public PBChargeConfirmLaterReq(String userName, Long winCoins, Long winRmb, String memo)
    {
        this.userName = userName;
        this.winCoins = winCoins;
        this.winRmb = winRmb;
        this.memo = memo;
    }

    private PBChargeConfirmLaterReq(Builder builder)
    {
        // this(...) must come first, so setBuilder runs only after the four fields are assigned.
        this(builder.userName, builder.winCoins, builder.winRmb, builder.memo);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBChargeConfirmLaterReq))
        {
            return false;
        } else
        {
            PBChargeConfirmLaterReq o = (PBChargeConfirmLaterReq)obj;
            return equals(userName, o.userName) && equals(winCoins, o.winCoins) && equals(winRmb, o.winRmb) && equals(memo, o.memo);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // Same fold with multiplier 37 as the other messages: userName null, winCoins 5,
            // winRmb null and memo null give 0, then 5, then 185, then 6845.
            int hash = 0;
            hash = hash * 37 + (userName == null ? 0 : userName.hashCode());
            hash = hash * 37 + (winCoins == null ? 0 : winCoins.hashCode());
            hash = hash * 37 + (winRmb == null ? 0 : winRmb.hashCode());
            hash = hash * 37 + (memo == null ? 0 : memo.hashCode());
            result = hashCode = hash;
        }
        return result;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<PBChargeConfirmLaterReq>
    {

        public String userName;
        public Long winCoins;
        public Long winRmb;
        public String memo;

        public Builder userName(String userName)
        {
            this.userName = userName;
            return this;
        }

        public Builder winCoins(Long winCoins)
        {
            this.winCoins = winCoins;
            return this;
        }

        public Builder winRmb(Long winRmb)
        {
            this.winRmb = winRmb;
            return this;
        }

        public Builder memo(String memo)
        {
            this.memo = memo;
            return this;
        }

        public PBChargeConfirmLaterReq build()
        {
            return new PBChargeConfirmLaterReq(this);
        }

        public Builder()
        {
        }

        /**
         * Copies the four fields from an existing message for editing; a null message is accepted
         * and gives an empty builder.
         */
        public Builder(PBChargeConfirmLaterReq message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                userName = message.userName;
                winCoins = message.winCoins;
                winRmb = message.winRmb;
                memo = message.memo;
                return;
            }
        }
    }

}
