/*
 * Wire protobuf request that bundles a nested PBWinUser message with string IDs, a start and end
 * chat ID, a count and a flag, under tags 1 to 7 and then 10. The Builder collects values through
 * chained setters, and build() passes them to the private constructor, which delegates to the
 * public one and then calls setBuilder. Every field is a nullable reference, so an absent field is
 * null. The DEFAULT_ constants give the values a reader should assume, such as 50 for limit and
 * true for readLatest. equals and hashCode cover all eight fields, including the nested user
 * message through its own equals and hashCode.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatGetChatListReq extends Message {

    @ProtoField(tag = 1)
    public final PBWinUser user;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String groupId;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String matchId;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String startChatId;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String endChatId;

    /**
     * UINT32 is held in a Java Integer, so an unsigned value above 2147483647 shows up here as a
     * negative number.
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer limit;

    @ProtoField(tag = 7, type = Datatype.BOOL)
    public final Boolean readLatest;

    /**
     * Tags 8 and 9 are not used by this class, and because the tag number rather than the field
     * order identifies a field on the wire, 10 must stay fixed.
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String chatUserId;

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_STARTCHATID = "";
    public static final String DEFAULT_ENDCHATID = "";
    /**
     * The constructors do not apply these defaults: a request built without a limit carries null,
     * and only code that reads it with this constant as a fallback gets 50.
     */
    public static final Integer DEFAULT_LIMIT = 50;
    public static final Boolean DEFAULT_READLATEST = true;
    public static final String DEFAULT_CHATUSERID = "";

    private static final long serialVersionUID = 0;

    public PBGroupChatGetChatListReq( PBWinUser user,  String groupId,  String matchId,  String startChatId,  String endChatId,  Integer limit,  Boolean readLatest,  String chatUserId)  {
        super();
        this.user = user;
        this.groupId = groupId;
        this.matchId = matchId;
        this.startChatId = startChatId;
        this.endChatId = endChatId;
        this.limit = limit;
        this.readLatest = readLatest;
        this.chatUserId = chatUserId;
    }

    private PBGroupChatGetChatListReq(Builder builder) {
        this(builder.user,  builder.groupId,  builder.matchId,  builder.startChatId,  builder.endChatId,  builder.limit,  builder.readLatest,  builder.chatUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatGetChatListReq)) return false;
        PBGroupChatGetChatListReq o = (PBGroupChatGetChatListReq) other;
        // Each field is compared null-safely, evaluation stops at the first difference, and user
        // is compared through PBWinUser's own equals.
        return (equals(user, o.user))
                 && (equals(groupId, o.groupId))
                 && (equals(matchId, o.matchId))
                 && (equals(startChatId, o.startChatId))
                 && (equals(endChatId, o.endChatId))
                 && (equals(limit, o.limit))
                 && (equals(readLatest, o.readLatest))
                 && (equals(chatUserId, o.chatUserId));
  }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The eight fields give the form ((…(u*37+g)*37+…)*37+c; a request with every field null
        // hashes to 0, which is never cached and is recomputed on each call.
        if (result == 0) {
            result =  ((user != null) ? user.hashCode() : 0);
            result =  result * 37 + ((groupId != null) ? groupId.hashCode() : 0);
            result =  result * 37 + ((matchId != null) ? matchId.hashCode() : 0);
            result =  result * 37 + ((startChatId != null) ? startChatId.hashCode() : 0);
            result =  result * 37 + ((endChatId != null) ? endChatId.hashCode() : 0);
            result =  result * 37 + ((limit != null) ? limit.hashCode() : 0);
            result =  result * 37 + ((readLatest != null) ? readLatest.hashCode() : 0);
            result =  result * 37 + ((chatUserId != null) ? chatUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
  }

    public static final class Builder extends Message.Builder<PBGroupChatGetChatListReq> {

        public PBWinUser user;
        public String groupId;
        public String matchId;
        public String startChatId;
        public String endChatId;
        public Integer limit;
        public Boolean readLatest;
        public String chatUserId;

        public Builder() {
        }

        /**
         * super(message) copies state held by the base class, and the null check lets new
         * Builder(null) behave like new Builder().
         */
        public Builder(PBGroupChatGetChatListReq message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
            this.groupId = message.groupId;
            this.matchId = message.matchId;
            this.startChatId = message.startChatId;
            this.endChatId = message.endChatId;
            this.limit = message.limit;
            this.readLatest = message.readLatest;
            this.chatUserId = message.chatUserId;
        }

          public Builder user( PBWinUser user) {
            this.user = user;
        return this;
        }
          public Builder groupId( String groupId) {
            this.groupId = groupId;
        return this;
        }
          public Builder matchId( String matchId) {
            this.matchId = matchId;
        return this;
        }
          public Builder startChatId( String startChatId) {
            this.startChatId = startChatId;
        return this;
        }
          public Builder endChatId( String endChatId) {
            this.endChatId = endChatId;
        return this;
        }
          /**
           * There is no range check, so a limit of 0, a negative limit or null passes through
           * unchanged.
           */
          public Builder limit( Integer limit) {
            this.limit = limit;
        return this;
        }
          public Builder readLatest( Boolean readLatest) {
            this.readLatest = readLatest;
        return this;
        }
          public Builder chatUserId( String chatUserId) {
            this.chatUserId = chatUserId;
        return this;
        }
    @Override
        public PBGroupChatGetChatListReq build() {
            return new PBGroupChatGetChatListReq(this);
        }
    }
}
