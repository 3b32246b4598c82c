/*
 * Defines a Wire protobuf message for one system notice sent to a user. It holds a notice id, the
 * recipient id, a numeric kind, text, optional group, match and related-user references (each as
 * both an id and an embedded object), a date and a read flag. Instances are built only through the
 * public twelve-argument constructor or the nested Builder. build() routes the builder's fields
 * through that constructor and then calls setBuilder. equals and hashCode walk all twelve fields
 * in declaration order, so adding a field means updating both methods, the Builder copy
 * constructor and the private constructor together.
 */
package com.braviro.bobo.protocol.notice;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSystemNotice extends Message
{
    /**
     * Schema defaults for absent fields. Nothing in this class applies them, so unset fields are
     * null rather than 0, "" or false.
     */
    public static final Long DEFAULT_NOTICEID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_RELATEDUSERID = "";
    public static final Boolean DEFAULT_HASREAD = false;
    private static final long serialVersionUID = 0;
    @ProtoField( tag = 1, type = Message.Datatype.UINT64 )
    public final Long noticeId;
    @ProtoField( tag = 2, type = Message.Datatype.STRING )
    public final String userId;
    /**
     * Stored as a raw UINT32 Integer, not as PBSystemNoticeType. Comparing it with a constant
     * therefore goes through getValue(), and a number with no matching constant is still accepted
     * here.
     */
    @ProtoField( tag = 3, type = Message.Datatype.UINT32 )
    public final Integer type;
    @ProtoField( tag = 4, type = Message.Datatype.STRING )
    public final String text;
    /**
     * groupId and group are independent fields. Nothing here checks that the embedded group
     * matches the id, and equals compares both separately. The same holds for matchId/match and
     * relatedUserId/relatedUser.
     */
    @ProtoField( tag = 5, type = Message.Datatype.STRING )
    public final String groupId;
    @ProtoField( tag = 6 )
    public final PBGroup group;
    @ProtoField( tag = 7, type = Message.Datatype.STRING )
    public final String matchId;
    @ProtoField( tag = 8 )
    public final PBMatch match;
    /**
     * UINT64 on the wire but a signed Long in Java. Values above Long.MAX_VALUE would appear
     * negative here.
     */
    @ProtoField( tag = 9, type = Message.Datatype.UINT64 )
    public final Long date;
    @ProtoField( tag = 10, type = Message.Datatype.STRING )
    public final String relatedUserId;
    @ProtoField( tag = 11 )
    public final PBWinUser relatedUser;
    @ProtoField( tag = 12, type = Message.Datatype.BOOL )
    public final Boolean hasRead;

    /**
     * Assigns each argument as given, with no null checks or defaults. The argument order must
     * match the private Builder constructor below.
     */
    public PBSystemNotice( Long noticeId, String userId, Integer type, String text, String groupId, PBGroup group, String matchId, PBMatch match, Long date, String relatedUserId, PBWinUser relatedUser, Boolean hasRead )
    {
        this.noticeId = noticeId;
        this.userId = userId;
        this.type = type;
        this.text = text;
        this.groupId = groupId;
        this.group = group;
        this.matchId = matchId;
        this.match = match;
        this.date = date;
        this.relatedUserId = relatedUserId;
        this.relatedUser = relatedUser;
        this.hasRead = hasRead;
    }

    private PBSystemNotice( Builder builder )
    {
        this( builder.noticeId, builder.userId, builder.type, builder.text, builder.groupId, builder.group, builder.matchId, builder.match, builder.date, builder.relatedUserId, builder.relatedUser, builder.hasRead );
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        boolean result;
        if( obj == this )
        {
            result = true;
        }
        else if( !( obj instanceof PBSystemNotice ) )
        {
            result = false;
        }
        else
        {
            PBSystemNotice o = ( PBSystemNotice )obj;
            // Short-circuits on the first differing field, so cheap scalar fields such as noticeId
            // are compared before the embedded messages.
            result = equals( noticeId, o.noticeId ) && equals( userId, o.userId ) && equals( type, o.type ) && equals( text, o.text ) && equals( groupId, o.groupId ) && equals( group, o.group ) && equals( matchId, o.matchId ) && equals( match, o.match ) && equals( date, o.date ) && equals( relatedUserId, o.relatedUserId ) && equals( relatedUser, o.relatedUser ) && equals( hasRead, o.hasRead );
        }
        return result;
    }

    public int hashCode()
    {
        // Computed once and cached in the inherited hashCode field, which is safe because every
        // field is final. Zero doubles as "not cached". Example: with only noticeId=5 set, hash
        // becomes 5 after the first step. It is then multiplied by 37 for each of the eleven
        // remaining null fields, and int overflow wraps silently along the way.
        int result = hashCode;
        if( result == 0 )
        {
            int hash = 0;
            hash = hash * 37 + ( noticeId != null ? noticeId.hashCode() : 0 );
            hash = hash * 37 + ( userId != null ? userId.hashCode() : 0 );
            hash = hash * 37 + ( type != null ? type.hashCode() : 0 );
            hash = hash * 37 + ( text != null ? text.hashCode() : 0 );
            hash = hash * 37 + ( groupId != null ? groupId.hashCode() : 0 );
            hash = hash * 37 + ( group != null ? group.hashCode() : 0 );
            hash = hash * 37 + ( matchId != null ? matchId.hashCode() : 0 );
            hash = hash * 37 + ( match != null ? match.hashCode() : 0 );
            hash = hash * 37 + ( date != null ? date.hashCode() : 0 );
            hash = hash * 37 + ( relatedUserId != null ? relatedUserId.hashCode() : 0 );
            hash = hash * 37 + ( relatedUser != null ? relatedUser.hashCode() : 0 );
            result = hash * 37 + ( hasRead != null ? hasRead.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSystemNotice>
    {
        public Long noticeId;
        public String userId;
        public Integer type;
        public String text;
        public String groupId;
        public PBGroup group;
        public String matchId;
        public PBMatch match;
        public Long date;
        public String relatedUserId;
        public PBWinUser relatedUser;
        public Boolean hasRead;

        public Builder()
        {
        }

        /**
         * Starts a builder prefilled from an existing notice for copy-and-modify use. Embedded
         * group, match and user objects are shared by reference. A null message yields an empty
         * builder.
         */
        public Builder( PBSystemNotice message )
        {
            super( message );
            if( message != null )
            {
                noticeId = message.noticeId;
                userId = message.userId;
                type = message.type;
                text = message.text;
                groupId = message.groupId;
                group = message.group;
                matchId = message.matchId;
                match = message.match;
                date = message.date;
                relatedUserId = message.relatedUserId;
                relatedUser = message.relatedUser;
                hasRead = message.hasRead;
            }
        }

        public Builder noticeId( Long noticeId )
        {
            this.noticeId = noticeId;
            return this;
        }

        public Builder userId( String userId )
        {
            this.userId = userId;
            return this;
        }

        public Builder type( Integer type )
        {
            this.type = type;
            return this;
        }

        public Builder text( String text )
        {
            this.text = text;
            return this;
        }

        public Builder groupId( String groupId )
        {
            this.groupId = groupId;
            return this;
        }

        public Builder group( PBGroup group )
        {
            this.group = group;
            return this;
        }

        public Builder matchId( String matchId )
        {
            this.matchId = matchId;
            return this;
        }

        public Builder match( PBMatch match )
        {
            this.match = match;
            return this;
        }

        public Builder date( Long date )
        {
            this.date = date;
            return this;
        }

        public Builder relatedUserId( String relatedUserId )
        {
            this.relatedUserId = relatedUserId;
            return this;
        }

        public Builder relatedUser( PBWinUser relatedUser )
        {
            this.relatedUser = relatedUser;
            return this;
        }

        public Builder hasRead( Boolean hasRead )
        {
            this.hasRead = hasRead;
            return this;
        }

        /**
         * Can be called more than once; each call creates a new immutable message from the
         * builder's current field values.
         */
        public PBSystemNotice build()
        {
            return new PBSystemNotice(this);
        }
    }
}
