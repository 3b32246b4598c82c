/*
 * Wire protobuf message with final fields carrying two strings, userId and chatUserId, under tags
 * 1 and 2. Instances come from the public constructor or from Builder.build(), which goes through
 * the private constructor and setBuilder so the builder's unknown fields stay attached. equals and
 * hashCode use only the two declared strings.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatSetDeleteReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_CHATUSERID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    @ProtoField(tag = 2, type = STRING)
    public final String chatUserId;

    public PBPrivateChatSetDeleteReq(String userId, String chatUserId) {
        this.userId = userId;
        this.chatUserId = chatUserId;
    }

    private PBPrivateChatSetDeleteReq(Builder builder) {
        this(builder.userId, builder.chatUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPrivateChatSetDeleteReq)) return false;
        PBPrivateChatSetDeleteReq other = (PBPrivateChatSetDeleteReq) o;
        // Two null strings count as equal through the inherited null-tolerant equals helper, so an
        // unset field matches only another unset field.
        return equals(userId, other.userId)
                && equals(chatUserId, other.chatUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (chatUserId != null ? chatUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBPrivateChatSetDeleteReq> {

        public String userId;
        public String chatUserId;

        public Builder() {
        }

        /**
         * Copies every declared field from an existing message so it can be changed and rebuilt; a
         * null message leaves the builder empty.
         */
        public Builder(PBPrivateChatSetDeleteReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.chatUserId = message.chatUserId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder chatUserId(String chatUserId) {
            this.chatUserId = chatUserId;
            return this;
        }

        @Override
        public PBPrivateChatSetDeleteReq build() {
            return new PBPrivateChatSetDeleteReq(this);
        }
    }
}
