/*
 * Defines a Wire protobuf message asking to set or clear a "top" flag on one notice for one user,
 * carrying the user id, the notice id, the flag and an embedded PBGroupNotice. Callers fill the
 * nested Builder with chained setters, then call build(). build() passes the builder's four fields
 * to the public constructor and then hands the builder to setBuilder. The message is immutable
 * once built, and equals and hashCode both cover all four fields in the same order.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSetUserNoticeTopReq extends Message
{
    /**
     * These DEFAULT_ constants are the schema defaults for absent fields. The constructor never
     * substitutes them, so a field left unset in the Builder stays null in the message.
     */
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_NOTICEID = 0L;
    public static final Boolean DEFAULT_ISTOP = false;
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not field names, identify fields on the wire. Changing a tag breaks decoding
     * against any peer built from the same schema.
     */
    @ProtoField( tag = 1, type = Message.Datatype.STRING )
    public final String userId;
    @ProtoField( tag = 2, type = Message.Datatype.UINT64 )
    public final Long noticeId;
    @ProtoField( tag = 3, type = Message.Datatype.BOOL )
    public final Boolean isTop;
    /**
     * With no datatype given, Wire encodes this field as an embedded PBGroupNotice message.
     */
    @ProtoField( tag = 4 )
    public final PBGroupNotice notice;

    public PBSetUserNoticeTopReq( String userId, Long noticeId, Boolean isTop, PBGroupNotice notice )
    {
        this.userId = userId;
        this.noticeId = noticeId;
        this.isTop = isTop;
        this.notice = notice;
    }

    private PBSetUserNoticeTopReq( Builder builder )
    {
        this( builder.userId, builder.noticeId, builder.isTop, builder.notice );
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        boolean result;
        if( obj == this )
        {
            result = true;
        }
        else if( !( obj instanceof PBSetUserNoticeTopReq ) )
        {
            result = false;
        }
        else
        {
            PBSetUserNoticeTopReq o = ( PBSetUserNoticeTopReq )obj;
            // Two messages are equal only when all four fields match. A null field matches only
            // another null.
            result = equals( userId, o.userId ) && equals( noticeId, o.noticeId ) && equals( isTop, o.isTop ) && equals( notice, o.notice );
        }
        return result;
    }

    public int hashCode()
    {
        // The inherited hashCode field caches the result. Zero means "not computed yet", so a
        // message whose fields mix to 0 is recomputed on every call. Example: only isTop=true set
        // gives 0, 0, then 1231 (Boolean.TRUE), then 1231*37+0 = 45547.
        int result = hashCode;
        if( result == 0 )
        {
            int hash = 0;
            hash = hash * 37 + ( userId != null ? userId.hashCode() : 0 );
            hash = hash * 37 + ( noticeId != null ? noticeId.hashCode() : 0 );
            hash = hash * 37 + ( isTop != null ? isTop.hashCode() : 0 );
            result = hash * 37 + ( notice != null ? notice.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSetUserNoticeTopReq>
    {
        public String userId;
        public Long noticeId;
        public Boolean isTop;
        public PBGroupNotice notice;

        public Builder()
        {
        }

        /**
         * Copies field references from an existing message, so the nested notice object is shared
         * rather than cloned. A null message leaves every field null.
         */
        public Builder( PBSetUserNoticeTopReq message )
        {
            super( message );
            if( message != null )
            {
                userId = message.userId;
                noticeId = message.noticeId;
                isTop = message.isTop;
                notice = message.notice;
            }
        }

        public Builder userId( String userId )
        {
            this.userId = userId;
            return this;
        }

        public Builder noticeId( Long noticeId )
        {
            this.noticeId = noticeId;
            return this;
        }

        public Builder isTop( Boolean isTop )
        {
            this.isTop = isTop;
            return this;
        }

        public Builder notice( PBGroupNotice notice )
        {
            this.notice = notice;
            return this;
        }

        public PBSetUserNoticeTopReq build()
        {
            return new PBSetUserNoticeTopReq(this);
        }
    }
}
