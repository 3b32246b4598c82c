/*
 * Immutable Wire message with a single embedded PBWinUser field, plus a Builder whose build()
 * passes that user to the constructor and then to setBuilder. equals and hashCode depend only on
 * the user, and the hash is cached after it is first computed.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatLoginReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final PBWinUser user;

    public PBGroupChatLoginReq(PBWinUser user) {
        this.user = user;
    }

    private PBGroupChatLoginReq(Builder builder) {
        this(builder.user);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChatLoginReq)) return false;
        PBGroupChatLoginReq other = (PBGroupChatLoginReq) o;
        return equals(user, other.user);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With one field the hash is just the user's hash, or 0 for a null user. A 0 result is
            // indistinguishable from the not-yet-computed marker, so it is recomputed on each
            // call.
            result = user != null ? user.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChatLoginReq> {

        public PBWinUser user;

        public Builder() {
        }

        /**
         * Copies the user out of an existing message after super(message) takes the base state. A
         * null argument leaves the user null.
         */
        public Builder(PBGroupChatLoginReq message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        @Override
        public PBGroupChatLoginReq build() {
            return new PBGroupChatLoginReq(this);
        }
    }
}
