/*
 * Carries a group ID and a user ID as a Wire protobuf message under tags 1 and 2. Callers either
 * use the public constructor or fill a Builder and call build(), which goes through the private
 * constructor so that the builder's extra state also reaches the message. equals and hashCode look
 * only at the two declared fields, and the hash is cached after the first call.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatAudioLiveStatusCheck extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String groupId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;

    /**
     * These defaults are not applied here: an unset field stays null, and readers must substitute
     * these constants themselves.
     */
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";

    private static final long serialVersionUID = 0;

    public PBGroupChatAudioLiveStatusCheck( String groupId,  String userId)  {
        super();
        this.groupId = groupId;
        this.userId = userId;
    }

    /**
     * Java requires this(...) to come first, so the fields are copied before setBuilder hands over
     * whatever state the builder holds beyond them.
     */
    private PBGroupChatAudioLiveStatusCheck(Builder builder) {
        this(builder.groupId,  builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatAudioLiveStatusCheck)) return false;
        PBGroupChatAudioLiveStatusCheck o = (PBGroupChatAudioLiveStatusCheck) other;
        return (equals(groupId, o.groupId))
                 && (equals(userId, o.userId));
  }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means "not yet computed", so when both fields are null the result stays 0 and is
        // recomputed on every call.
        if (result == 0) {
            result =  ((groupId != null) ? groupId.hashCode() : 0);
            result =  result * 37 + ((userId != null) ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
  }

    public static final class Builder extends Message.Builder<PBGroupChatAudioLiveStatusCheck> {

        public String groupId;
        public String userId;

        public Builder() {
        }

        public Builder(PBGroupChatAudioLiveStatusCheck message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.userId = message.userId;
        }

          public Builder groupId( String groupId) {
            this.groupId = groupId;
        return this;
        }
          public Builder userId( String userId) {
            this.userId = userId;
        return this;
        }
    @Override
        public PBGroupChatAudioLiveStatusCheck build() {
            return new PBGroupChatAudioLiveStatusCheck(this);
        }
    }
}
