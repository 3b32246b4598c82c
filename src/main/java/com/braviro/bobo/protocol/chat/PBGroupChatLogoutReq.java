/*
 * Immutable Wire message carrying one string user id, built through a nested Builder that stores
 * the id and passes it to the constructor. build() also hands the builder to setBuilder so the
 * base class can copy its state. equals and hashCode rest solely on the id, and the hash is
 * cached.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatLogoutReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Default for the id. The constructor does not substitute it, so an unset id stays null.
     */
    public static final String DEFAULT_USERID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    public PBGroupChatLogoutReq(String userId) {
        this.userId = userId;
    }

    private PBGroupChatLogoutReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChatLogoutReq)) return false;
        PBGroupChatLogoutReq other = (PBGroupChatLogoutReq) o;
        return equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: userId "a" hashes to 97, which is stored and returned directly on later
            // calls. A null id yields 0, which is never cached.
            result = userId != null ? userId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChatLogoutReq> {

        public String userId;

        public Builder() {
        }

        /**
         * Copies the id from an existing message. A null message yields a builder with a null id.
         */
        public Builder(PBGroupChatLogoutReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBGroupChatLogoutReq build() {
            return new PBGroupChatLogoutReq(this);
        }
    }
}
