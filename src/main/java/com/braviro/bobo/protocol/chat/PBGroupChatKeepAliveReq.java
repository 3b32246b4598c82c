/*
 * Wire protobuf message carrying a single string user ID under tag 1. It is built directly or
 * through the Builder, and its equals and cached hashCode depend only on that field.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatKeepAliveReq extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;

    /**
     * The constructor does not apply this default, so an unset userId stays null.
     */
    public static final String DEFAULT_USERID = "";

    private static final long serialVersionUID = 0;

    public PBGroupChatKeepAliveReq( String userId)  {
        super();
        this.userId = userId;
    }

    private PBGroupChatKeepAliveReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatKeepAliveReq)) return false;
        PBGroupChatKeepAliveReq o = (PBGroupChatKeepAliveReq) other;
        return (equals(userId, o.userId));
  }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is simply the string's hash, so a null userId yields 0, which is never
            // cached and is recomputed on each call.
            result =  (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
  }

    public static final class Builder extends Message.Builder<PBGroupChatKeepAliveReq> {

        public String userId;

        public Builder() {
        }

        public Builder(PBGroupChatKeepAliveReq message) {
            super(message);
            // new Builder(null) returns an empty builder instead of failing.
            if (message == null) return;
            this.userId = message.userId;
        }

          public Builder userId( String userId) {
            this.userId = userId;
        return this;
        }
    @Override
        public PBGroupChatKeepAliveReq build() {
            return new PBGroupChatKeepAliveReq(this);
        }
    }
}
