/*
 * Wire protocol-buffer message with a single user id string under tag 1, built through the nested
 * Builder; equals and hashCode depend only on that id.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBDeleteAllSystemNoticeReq extends Message
{

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_USERID = "";
    @ProtoField(tag=1, type=Datatype.STRING)
    public final String userId;

    public PBDeleteAllSystemNoticeReq(String userId)
    {
        this.userId = userId;
    }

    private PBDeleteAllSystemNoticeReq(Builder builder)
    {
        this(builder.userId);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBDeleteAllSystemNoticeReq))
        {
            return false;
        } else
        {
            PBDeleteAllSystemNoticeReq o = (PBDeleteAllSystemNoticeReq)obj;
            return equals(userId, o.userId);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        // The hash is the user id's String hash, or 0 when the id is null, and that 0 cannot be
        // told apart from the not-computed marker, so the check repeats on every call.
        if(result == 0)
            result = hashCode = userId == null ? 0 : userId.hashCode();
        return result;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<PBDeleteAllSystemNoticeReq>
    {

        public String userId;

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }

        public PBDeleteAllSystemNoticeReq build()
        {
            return new PBDeleteAllSystemNoticeReq(this);
        }

        public Builder()
        {
        }

        /**
         * super(message) runs before the null test as Java requires; with null the userId stays
         * null, otherwise it is taken from the message.
         */
        public Builder(PBDeleteAllSystemNoticeReq message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                userId = message.userId;
                return;
            }
        }
    }

}
