/*
 * Wire protocol-buffer message that carries a user name string and an INT32 type code, with a
 * Builder feeding the private constructor and equals and a cached hashCode over those two fields.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBCheckUserNameReq extends Message
{

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for the two optional fields; nothing here fills them in, so unset fields stay null.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag=1, type=Datatype.STRING)
    public final String userName;
    @ProtoField(tag=2, type=Datatype.INT32)
    public final Integer type;

    public PBCheckUserNameReq(String userName, Integer type)
    {
        this.userName = userName;
        this.type = type;
    }

    private PBCheckUserNameReq(Builder builder)
    {
        this(builder.userName, builder.type);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBCheckUserNameReq))
        {
            return false;
        } else
        {
            PBCheckUserNameReq o = (PBCheckUserNameReq)obj;
            // Compares userName first and type second, each null-safe; a difference in either
            // makes the messages unequal.
            return equals(userName, o.userName) && equals(type, o.type);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // Example of the fold: userName null and type 2 give 0*37+0 = 0, then 0*37+2 = 2, so
            // the cached hash is 2; userName null with type 0 leaves 0, which is recomputed on
            // each call.
            int hash = 0;
            hash = hash * 37 + (userName == null ? 0 : userName.hashCode());
            hash = hash * 37 + (type == null ? 0 : type.hashCode());
            result = hashCode = hash;
        }
        return result;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<PBCheckUserNameReq>
    {

        public String userName;
        public Integer type;

        public Builder userName(String userName)
        {
            this.userName = userName;
            return this;
        }

        public Builder type(Integer type)
        {
            this.type = type;
            return this;
        }

        public PBCheckUserNameReq build()
        {
            return new PBCheckUserNameReq(this);
        }

        public Builder()
        {
        }

        /**
         * Starts from an existing message's values; passing null gives an empty builder.
         */
        public Builder(PBCheckUserNameReq message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                userName = message.userName;
                type = message.type;
                return;
            }
        }
    }

}
