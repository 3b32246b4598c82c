/*
 * Carries a request to join a private chat: the requesting user record and the chatUserId of the
 * user to chat with. It is built directly or through the Builder, whose build() passes itself to
 * the private constructor. Equality compares both fields null-safely, and the hash is cached after
 * first use.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatJoinRoomReq extends Message {

    /**
     * Only chatUserId has a fallback, and the constructors never apply it, so an unset id stays
     * null.
     */
    public static final String DEFAULT_CHATUSERID = "";

    /**
     * 用户user
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;

    /**
     * 指定跟用户聊天的chatUserId
     */
    @ProtoField(tag = 2, type = STRING)
    public final String chatUserId;

    private static final long serialVersionUID = 0L;

    /**
     * Stores both values as given, with no null or empty check.
     */
    public PBPrivateChatJoinRoomReq(PBWinUser user, String chatUserId) {
        this.user = user;
        this.chatUserId = chatUserId;
    }

    private PBPrivateChatJoinRoomReq(Builder builder) {
        this(builder.user, builder.chatUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPrivateChatJoinRoomReq)) return false;
        PBPrivateChatJoinRoomReq o = (PBPrivateChatJoinRoomReq) other;
        // Two nulls compare equal, but a null chatUserId differs from one set to
        // DEFAULT_CHATUSERID.
        return equals(user, o.user)
                && equals(chatUserId, o.chatUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With user null and chatUserId "b" (hash 98), the result is 0 * 37 + 98 = 98. If both
            // fields hash to 0, the 0 is never cached and is recomputed each call.
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (chatUserId != null ? chatUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPrivateChatJoinRoomReq> {

        public PBWinUser user;
        public String chatUserId;

        public Builder() {
        }

        public Builder(PBPrivateChatJoinRoomReq message) {
            super(message);
            if (message == null) return;
            // The user reference is shared with the source message, and a null source leaves both
            // fields null.
            this.user = message.user;
            this.chatUserId = message.chatUserId;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder chatUserId(String chatUserId) {
            this.chatUserId = chatUserId;
            return this;
        }

        @Override
        public PBPrivateChatJoinRoomReq build() {
            return new PBPrivateChatJoinRoomReq(this);
        }
    }
}
