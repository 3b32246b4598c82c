/*
 * Defines a Wire protobuf message that asks to mark all of a user's system notices as read. Two
 * Boolean flags can exclude connect-match notices and official notices from that action. The
 * request is built either with the three-argument constructor or with the Builder's chained
 * setters followed by build(), which runs the same constructor and then setBuilder. equals and
 * hashCode both cover the user id and both flags.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserReadAllSystemNoticeReq extends Message
{
    public static final String DEFAULT_USERID = "";
    /**
     * Both exclusion defaults are false, but they are not applied here. An unset flag arrives as
     * null, and whoever reads the request decides whether null means false.
     */
    public static final Boolean DEFAULT_EXCLUDECONNECTMATCHNOTICES = false;
    public static final Boolean DEFAULT_EXCLUDEOFFICIALNOTICES = false;
    private static final long serialVersionUID = 0;
    @ProtoField( tag = 1, type = Message.Datatype.STRING )
    public final String userId;
    /**
     * Tags 2 and 3 carry the two exclusion flags. They are independent, so any of the four
     * true/false combinations can be sent.
     */
    @ProtoField( tag = 2, type = Message.Datatype.BOOL )
    public final Boolean excludeConnectMatchNotices;
    @ProtoField( tag = 3, type = Message.Datatype.BOOL )
    public final Boolean excludeOfficialNotices;

    public PBUserReadAllSystemNoticeReq( String userId, Boolean excludeConnectMatchNotices, Boolean excludeOfficialNotices )
    {
        this.userId = userId;
        this.excludeConnectMatchNotices = excludeConnectMatchNotices;
        this.excludeOfficialNotices = excludeOfficialNotices;
    }

    private PBUserReadAllSystemNoticeReq( Builder builder )
    {
        this( builder.userId, builder.excludeConnectMatchNotices, builder.excludeOfficialNotices );
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        boolean result;
        if( obj == this )
        {
            result = true;
        }
        else if( !( obj instanceof PBUserReadAllSystemNoticeReq ) )
        {
            result = false;
        }
        else
        {
            PBUserReadAllSystemNoticeReq o = ( PBUserReadAllSystemNoticeReq )obj;
            // All three fields must match. A request with a flag unset (null) is not equal to one
            // with the same flag explicitly false.
            result = equals( userId, o.userId ) && equals( excludeConnectMatchNotices, o.excludeConnectMatchNotices ) && equals( excludeOfficialNotices, o.excludeOfficialNotices );
        }
        return result;
    }

    public int hashCode()
    {
        // Lazily computed and cached. Example: userId null and both flags false gives 0, then 1237
        // (Boolean.FALSE), then 1237*37+1237 = 47006.
        int result = hashCode;
        if( result == 0 )
        {
            int hash = 0;
            hash = hash * 37 + ( userId != null ? userId.hashCode() : 0 );
            hash = hash * 37 + ( excludeConnectMatchNotices != null ? excludeConnectMatchNotices.hashCode() : 0 );
            result = hash * 37 + ( excludeOfficialNotices != null ? excludeOfficialNotices.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserReadAllSystemNoticeReq>
    {
        public String userId;
        public Boolean excludeConnectMatchNotices;
        public Boolean excludeOfficialNotices;

        public Builder()
        {
        }

        /**
         * A null message leaves all three builder fields null rather than filling in the DEFAULT_
         * values.
         */
        public Builder( PBUserReadAllSystemNoticeReq message )
        {
            super( message );
            if( message != null )
            {
                userId = message.userId;
                excludeConnectMatchNotices = message.excludeConnectMatchNotices;
                excludeOfficialNotices = message.excludeOfficialNotices;
            }
        }

        public Builder userId( String userId )
        {
            this.userId = userId;
            return this;
        }

        public Builder excludeConnectMatchNotices( Boolean excludeConnectMatchNotices )
        {
            this.excludeConnectMatchNotices = excludeConnectMatchNotices;
            return this;
        }

        public Builder excludeOfficialNotices( Boolean excludeOfficialNotices )
        {
            this.excludeOfficialNotices = excludeOfficialNotices;
            return this;
        }

        /**
         * Each call returns a new immutable request reflecting the builder's current flags, so one
         * builder can produce several variants.
         */
        public PBUserReadAllSystemNoticeReq build()
        {
            return new PBUserReadAllSystemNoticeReq(this);
        }
    }
}
