/*
 * Wire protobuf request with a nested PBWinUser, three string IDs and a signed 64-bit value under
 * tags 1 to 5. It follows the same path as the sibling messages: chained Builder setters, then
 * build() into a private constructor that copies the fields and calls setBuilder. equals compares
 * by value, and hashCode is cached lazily. Fields are nullable, and the DEFAULT_ constants are not
 * substituted automatically.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatJoinRoomReq extends Message {

    @ProtoField(tag = 1)
    public final PBWinUser user;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String groupId;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String matchId;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String lastChatId;

    /**
     * INT64 is held as a boxed Long, so an unset value is null and not the 0L in DEFAULT_DATE.
     */
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long date;

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_LASTCHATID = "";
    public static final Long DEFAULT_DATE = 0L;

    private static final long serialVersionUID = 0;

    public PBGroupChatJoinRoomReq( PBWinUser user,  String groupId,  String matchId,  String lastChatId,  Long date)  {
        super();
        this.user = user;
        this.groupId = groupId;
        this.matchId = matchId;
        this.lastChatId = lastChatId;
        this.date = date;
    }

    /**
     * The fields are copied by reference into the final fields, so setter calls made on the
     * builder after build() do not change this message.
     */
    private PBGroupChatJoinRoomReq(Builder builder) {
        this(builder.user,  builder.groupId,  builder.matchId,  builder.lastChatId,  builder.date);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatJoinRoomReq)) return false;
        PBGroupChatJoinRoomReq o = (PBGroupChatJoinRoomReq) other;
        // user is compared via PBWinUser's equals, and the string and Long fields are compared by
        // value.
        return (equals(user, o.user))
                 && (equals(groupId, o.groupId))
                 && (equals(matchId, o.matchId))
                 && (equals(lastChatId, o.lastChatId))
                 && (equals(date, o.date));
  }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result =  ((user != null) ? user.hashCode() : 0);
            result =  result * 37 + ((groupId != null) ? groupId.hashCode() : 0);
            result =  result * 37 + ((matchId != null) ? matchId.hashCode() : 0);
            result =  result * 37 + ((lastChatId != null) ? lastChatId.hashCode() : 0);
            // Long.hashCode folds the high and low 32 bits together with XOR, so a date of 1, for
            // example, adds 1 after the previous sum has been multiplied by 37.
            result =  result * 37 + ((date != null) ? date.hashCode() : 0);
            hashCode = result;
        }
        return result;
  }

    public static final class Builder extends Message.Builder<PBGroupChatJoinRoomReq> {

        public PBWinUser user;
        public String groupId;
        public String matchId;
        public String lastChatId;
        public Long date;

        public Builder() {
        }

        /**
         * A null source yields an empty builder; otherwise the references are copied as they are,
         * so the builder and the source share the same user message object.
         */
        public Builder(PBGroupChatJoinRoomReq message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
            this.groupId = message.groupId;
            this.matchId = message.matchId;
            this.lastChatId = message.lastChatId;
            this.date = message.date;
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
          public Builder lastChatId( String lastChatId) {
            this.lastChatId = lastChatId;
        return this;
        }
          public Builder date( Long date) {
            this.date = date;
        return this;
        }
    @Override
        public PBGroupChatJoinRoomReq build() {
            return new PBGroupChatJoinRoomReq(this);
        }
    }
}
