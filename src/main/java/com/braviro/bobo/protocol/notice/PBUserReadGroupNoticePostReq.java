/*
 * Defines a Wire protobuf message that pairs a user id with a group id, for a request to mark that
 * group's notice post as read by the user. Callers set both ids on the nested Builder and call
 * build(), which hands the builder's fields to the public constructor and then calls setBuilder.
 * equals and hashCode use exactly these two fields.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserReadGroupNoticePostReq extends Message
{
    /**
     * Empty-string defaults describe absent wire fields. The constructor stores null as given, so
     * an empty id and a missing id stay distinguishable in Java.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";
    private static final long serialVersionUID = 0;
    @ProtoField( tag = 1, type = Message.Datatype.STRING )
    public final String userId;
    @ProtoField( tag = 2, type = Message.Datatype.STRING )
    public final String groupId;

    public PBUserReadGroupNoticePostReq( String userId, String groupId )
    {
        this.userId = userId;
        this.groupId = groupId;
    }

    private PBUserReadGroupNoticePostReq( Builder builder )
    {
        this( builder.userId, builder.groupId );
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        boolean result;
        if( obj == this )
        {
            result = true;
        }
        else if( !( obj instanceof PBUserReadGroupNoticePostReq ) )
        {
            result = false;
        }
        else
        {
            PBUserReadGroupNoticePostReq o = ( PBUserReadGroupNoticePostReq )obj;
            // Field order matters only for short-circuiting. Both ids must be equal, and swapping
            // the userId and groupId values yields a different message.
            result = equals( userId, o.userId ) && equals( groupId, o.groupId );
        }
        return result;
    }

    public int hashCode()
    {
        // Computed on first use and cached in the inherited field. Example: userId "a" (hash 97)
        // and groupId null gives 97*37+0 = 3589.
        int result = hashCode;
        if( result == 0 )
        {
            int hash = 0;
            hash = hash * 37 + ( userId != null ? userId.hashCode() : 0 );
            result = hash * 37 + ( groupId != null ? groupId.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserReadGroupNoticePostReq>
    {
        public String userId;
        public String groupId;

        public Builder()
        {
        }

        /**
         * Copy-and-modify entry point. With a null message the builder starts empty, the same as
         * the no-argument constructor.
         */
        public Builder( PBUserReadGroupNoticePostReq message )
        {
            super( message );
            if( message != null )
            {
                userId = message.userId;
                groupId = message.groupId;
            }
        }

        public Builder userId( String userId )
        {
            this.userId = userId;
            return this;
        }

        public Builder groupId( String groupId )
        {
            this.groupId = groupId;
            return this;
        }

        public PBUserReadGroupNoticePostReq build()
        {
            return new PBUserReadGroupNoticePostReq(this);
        }
    }
}
