/*
 * Wire protobuf message with final fields that carries a PBWinUser and a chat user id string under
 * field tags 1 and 2. Callers either pass both values to the public constructor or fill a Builder
 * and call build(). build() goes through the private constructor, whose setBuilder call keeps any
 * unknown fields the builder holds. equals and hashCode compare only these two fields, and the
 * hash is cached in the inherited hashCode field once it is nonzero.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatLeaveRoomReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Declared default for chatUserId; the constructors never apply it, so an unset field stays
     * null.
     */
    public static final String DEFAULT_CHATUSERID = "";

    @ProtoField(tag = 1)
    public final PBWinUser user;

    /**
     * Tag numbers are the protobuf field numbers on the wire, so changing one breaks decoding of
     * messages already encoded with the old number.
     */
    @ProtoField(tag = 2, type = STRING)
    public final String chatUserId;

    public PBPrivateChatLeaveRoomReq(PBWinUser user, String chatUserId) {
        this.user = user;
        this.chatUserId = chatUserId;
    }

    private PBPrivateChatLeaveRoomReq(Builder builder) {
        this(builder.user, builder.chatUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPrivateChatLeaveRoomReq)) return false;
        PBPrivateChatLeaveRoomReq other = (PBPrivateChatLeaveRoomReq) o;
        return equals(user, other.user)
                && equals(chatUserId, other.chatUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (chatUserId != null ? chatUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBPrivateChatLeaveRoomReq> {

        public PBWinUser user;
        public String chatUserId;

        public Builder() {
        }

        public Builder(PBPrivateChatLeaveRoomReq message) {
            super(message);
            if (message == null) return;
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
        public PBPrivateChatLeaveRoomReq build() {
            return new PBPrivateChatLeaveRoomReq(this);
        }
    }
}
