/*
 * Defines a Wire protobuf message for one page of system notices: a repeated list of
 * PBSystemNotice plus a PBPageInfo describing the page. A list set through the Builder passes
 * through checkForNulls in the setter and then through immutableCopyOf in the constructor before
 * it is stored. equals and hashCode cover both the list and the page info.
 */
package com.braviro.bobo.protocol.notice;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBSystemNoticeList extends Message
{
    public static final List<PBSystemNotice> DEFAULT_NOTICES = Collections.emptyList();
    private static final long serialVersionUID = 0;
    /**
     * REPEATED with messageType tells Wire to encode each element as its own tag-1 PBSystemNotice
     * entry.
     */
    @ProtoField( label = Message.Label.REPEATED, messageType = PBSystemNotice.class, tag = 1 )
    public final List<PBSystemNotice> notices;
    @ProtoField( tag = 2 )
    public final PBPageInfo pageInfo;

    public PBSystemNoticeList( List<PBSystemNotice> notices, PBPageInfo pageInfo )
    {
        // The field holds whatever immutableCopyOf returns, not the caller's list reference.
        this.notices = immutableCopyOf( notices );
        this.pageInfo = pageInfo;
    }

    private PBSystemNoticeList( Builder builder )
    {
        this( builder.notices, builder.pageInfo );
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        boolean result;
        if( obj == this )
        {
            result = true;
        }
        else if( !( obj instanceof PBSystemNoticeList ) )
        {
            result = false;
        }
        else
        {
            PBSystemNoticeList o = ( PBSystemNoticeList )obj;
            result = equals( notices, o.notices ) && equals( pageInfo, o.pageInfo );
        }
        return result;
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            int hash = 0;
            // A null list contributes 1 here, unlike the 0 used for null fields elsewhere. An
            // empty list also hashes to 1 under the List contract, so null and empty give the same
            // hash: 1*37 plus the pageInfo hash.
            hash = hash * 37 + ( notices != null ? notices.hashCode() : 1 );
            result = hash * 37 + ( pageInfo != null ? pageInfo.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSystemNoticeList>
    {
        public List<PBSystemNotice> notices;
        public PBPageInfo pageInfo;

        public Builder()
        {
        }

        public Builder( PBSystemNoticeList message )
        {
            super( message );
            if( message != null )
            {
                // Fills the builder's list with copyOf of the message's list rather than assigning
                // the field directly, unlike pageInfo on the next line.
                notices = copyOf( message.notices );
                pageInfo = message.pageInfo;
            }
        }

        public Builder notices( List<PBSystemNotice> notices )
        {
            // Incoming lists go through checkForNulls before being stored, and through
            // immutableCopyOf again once build() runs the constructor.
            this.notices = checkForNulls( notices );
            return this;
        }

        public Builder pageInfo( PBPageInfo pageInfo )
        {
            this.pageInfo = pageInfo;
            return this;
        }

        public PBSystemNoticeList build()
        {
            return new PBSystemNoticeList(this);
        }
    }
}
