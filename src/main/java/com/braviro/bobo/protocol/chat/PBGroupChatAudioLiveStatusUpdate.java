/*
 * Wire protobuf message holding three strings and one INT32 under tags 1 to 4. A message is made
 * either through the public constructor or through Builder.build(), and the latter also passes
 * builder-held state on via setBuilder. equals compares all four fields null-safely. hashCode
 * folds the fields in declaration order with multiplier 37 and caches the result in the inherited
 * hashCode field.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatAudioLiveStatusUpdate extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String groupId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String matchId;

    /**
     * INT32 maps to a boxed Integer, so an absent value is null rather than 0, and
     * DEFAULT_UPDATETYPE supplies the 0 a reader should fall back on.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer updateType;

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final Integer DEFAULT_UPDATETYPE = 0;

    private static final long serialVersionUID = 0;

    public PBGroupChatAudioLiveStatusUpdate( String groupId,  String userId,  String matchId,  Integer updateType)  {
        super();
        this.groupId = groupId;
        this.userId = userId;
        this.matchId = matchId;
        this.updateType = updateType;
    }

    private PBGroupChatAudioLiveStatusUpdate(Builder builder) {
        this(builder.groupId,  builder.userId,  builder.matchId,  builder.updateType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatAudioLiveStatusUpdate)) return false;
        PBGroupChatAudioLiveStatusUpdate o = (PBGroupChatAudioLiveStatusUpdate) other;
        // Only the four declared fields are compared, and the instanceof check already rejects a
        // null argument.
        return (equals(groupId, o.groupId))
                 && (equals(userId, o.userId))
                 && (equals(matchId, o.matchId))
                 && (equals(updateType, o.updateType));
  }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: with a groupId hash of g and the other three fields null, the result is
        // ((g*37+0)*37+0)*37+0 = g*50653; int overflow wraps silently, which does no harm to
        // hashing.
        if (result == 0) {
            result =  ((groupId != null) ? groupId.hashCode() : 0);
            result =  result * 37 + ((userId != null) ? userId.hashCode() : 0);
            result =  result * 37 + ((matchId != null) ? matchId.hashCode() : 0);
            result =  result * 37 + ((updateType != null) ? updateType.hashCode() : 0);
            hashCode = result;
        }
        return result;
  }

    public static final class Builder extends Message.Builder<PBGroupChatAudioLiveStatusUpdate> {

        public String groupId;
        public String userId;
        public String matchId;
        public Integer updateType;

        public Builder() {
        }

        /**
         * A null message leaves every field null, which gives the same state as the no-argument
         * constructor.
         */
        public Builder(PBGroupChatAudioLiveStatusUpdate message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.userId = message.userId;
            this.matchId = message.matchId;
            this.updateType = message.updateType;
        }

          public Builder groupId( String groupId) {
            this.groupId = groupId;
        return this;
        }
          public Builder userId( String userId) {
            this.userId = userId;
        return this;
        }
          public Builder matchId( String matchId) {
            this.matchId = matchId;
        return this;
        }
          /**
           * Setters do no checking, and passing null clears the field.
           */
          public Builder updateType( Integer updateType) {
            this.updateType = updateType;
        return this;
        }
    @Override
        public PBGroupChatAudioLiveStatusUpdate build() {
            return new PBGroupChatAudioLiveStatusUpdate(this);
        }
    }
}
