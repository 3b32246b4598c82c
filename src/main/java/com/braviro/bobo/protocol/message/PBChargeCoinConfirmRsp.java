/*
 * Wire protocol-buffer message that wraps a single PBWinUser under tag 1, with a Builder that
 * feeds the private constructor and equals and hashCode based only on that user.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeCoinConfirmRsp extends Message
{

    private static final long serialVersionUID = 0L;
    @ProtoField(tag=1)
    public final PBWinUser user;

    public PBChargeCoinConfirmRsp(PBWinUser user)
    {
        this.user = user;
    }

    private PBChargeCoinConfirmRsp(Builder builder)
    {
        this(builder.user);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBChargeCoinConfirmRsp))
        {
            return false;
        } else
        {
            PBChargeCoinConfirmRsp o = (PBChargeCoinConfirmRsp)obj;
            return equals(user, o.user);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        // The cached hash is the user's hash, or 0 when user is null; because 0 also marks a hash
        // not yet computed, a null-user message repeats this check on every call.
        if(result == 0)
            result = hashCode = user == null ? 0 : user.hashCode();
        return result;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<PBChargeCoinConfirmRsp>
    {

        public PBWinUser user;

        public Builder user(PBWinUser user)
        {
            this.user = user;
            return this;
        }

        public PBChargeCoinConfirmRsp build()
        {
            return new PBChargeCoinConfirmRsp(this);
        }

        public Builder()
        {
        }

        /**
         * A null message leaves user null; otherwise the same PBWinUser instance is reused.
         */
        public Builder(PBChargeCoinConfirmRsp message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                user = message.user;
                return;
            }
        }
    }

}
