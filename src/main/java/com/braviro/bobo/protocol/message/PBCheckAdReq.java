/*
 * Wire protocol-buffer message that holds two nested messages, a PBWinUser under tag 1 and a PBAd
 * under tag 2, built through the nested Builder and compared field by field.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBAd;
import com.braviro.bobo.protocol.model.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBCheckAdReq extends Message
{

    private static final long serialVersionUID = 0L;
    @ProtoField(tag=1)
    public final PBWinUser user;
    @ProtoField(tag=2)
    public final PBAd ad;

    public PBCheckAdReq(PBWinUser user, PBAd ad)
    {
        this.user = user;
        this.ad = ad;
    }

    private PBCheckAdReq(Builder builder)
    {
        this(builder.user, builder.ad);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBCheckAdReq))
        {
            return false;
        } else
        {
            PBCheckAdReq o = (PBCheckAdReq)obj;
            // Equal only when both user and ad match, each through Wire's null-safe helper, so two
            // messages with both fields null are equal.
            return equals(user, o.user) && equals(ad, o.ad);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // Folds user, then ad, with multiplier 37; with user null the result is just ad's
            // hash, and with both null it is 0, which the cache treats as not yet computed.
            int hash = 0;
            hash = hash * 37 + (user == null ? 0 : user.hashCode());
            hash = hash * 37 + (ad == null ? 0 : ad.hashCode());
            result = hashCode = hash;
        }
        return result;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<PBCheckAdReq>
    {

        public PBWinUser user;
        public PBAd ad;

        public Builder user(PBWinUser user)
        {
            this.user = user;
            return this;
        }

        public Builder ad(PBAd ad)
        {
            this.ad = ad;
            return this;
        }

        public PBCheckAdReq build()
        {
            return new PBCheckAdReq(this);
        }

        public Builder()
        {
        }

        /**
         * Both nested messages go into the builder by reference; a null message leaves them null.
         */
        public Builder(PBCheckAdReq message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                user = message.user;
                ad = message.ad;
                return;
            }
        }
    }

}
