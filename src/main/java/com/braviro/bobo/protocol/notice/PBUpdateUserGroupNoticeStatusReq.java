/*
 * Defines a Wire protobuf message that carries a user id and a Boolean is_receiving flag for the
 * user's group-notice status. It is created through the public constructor or the nested Builder.
 * build() passes the builder's two fields to the constructor and then calls setBuilder. equals
 * requires both fields to match, and hashCode mixes them in the same order and caches the result.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUpdateUserGroupNoticeStatusReq extends Message
{
    public static final String DEFAULT_USERID = "";
    /**
     * Schema default only. An unset is_receiving stays null in the message, so readers must treat
     * null separately from false.
     */
    public static final Boolean DEFAULT_IS_RECEIVING = false;
    private static final long serialVersionUID = 0;
    @ProtoField( tag = 1, type = Message.Datatype.STRING )
    public final String userId;
    /**
     * The snake_case field name is also the Builder setter name. Renaming either one changes the
     * Java API but not the wire format, which keys on tag 2.
     */
    @ProtoField( tag = 2, type = Message.Datatype.BOOL )
    public final Boolean is_receiving;

    public PBUpdateUserGroupNoticeStatusReq( String userId, Boolean is_receiving )
    {
        this.userId = userId;
        this.is_receiving = is_receiving;
    }

    private PBUpdateUserGroupNoticeStatusReq( Builder builder )
    {
        this( builder.userId, builder.is_receiving );
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        boolean result;
        if( obj == this )
        {
            result = true;
        }
        else if( !( obj instanceof PBUpdateUserGroupNoticeStatusReq ) )
        {
            result = false;
        }
        else
        {
            PBUpdateUserGroupNoticeStatusReq o = ( PBUpdateUserGroupNoticeStatusReq )obj;
            result = equals( userId, o.userId ) && equals( is_receiving, o.is_receiving );
        }
        return result;
    }

    public int hashCode()
    {
        // Cached after the first computation, with 0 meaning "not cached". Example: userId null
        // and is_receiving true gives 0*37+1231 = 1231.
        int result = hashCode;
        if( result == 0 )
        {
            int hash = 0;
            hash = hash * 37 + ( userId != null ? userId.hashCode() : 0 );
            result = hash * 37 + ( is_receiving != null ? is_receiving.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUpdateUserGroupNoticeStatusReq>
    {
        public String userId;
        public Boolean is_receiving;

        public Builder()
        {
        }

        /**
         * Prefills the builder from an existing request so one field can be changed and rebuilt.
         * The original message is left untouched, since its fields are final.
         */
        public Builder( PBUpdateUserGroupNoticeStatusReq message )
        {
            super( message );
            if( message != null )
            {
                userId = message.userId;
                is_receiving = message.is_receiving;
            }
        }

        public Builder userId( String userId )
        {
            this.userId = userId;
            return this;
        }

        public Builder is_receiving( Boolean is_receiving )
        {
            this.is_receiving = is_receiving;
            return this;
        }

        public PBUpdateUserGroupNoticeStatusReq build()
        {
            return new PBUpdateUserGroupNoticeStatusReq(this);
        }
    }
}
