/*
 * Wire protobuf message with final fields carrying userId, chatUserId and a Boolean isTop under
 * tags 1 to 3. Values reach it either through the public constructor or through Builder. Builder's
 * setters chain, and its build() goes through the private constructor so unknown fields from the
 * builder are kept. equals and hashCode compare only the three declared fields in order.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatSetTopReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String  DEFAULT_USERID = "";
    public static final String  DEFAULT_CHATUSERID = "";
    public static final Boolean DEFAULT_ISTOP = false;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    @ProtoField(tag = 2, type = STRING)
    public final String chatUserId;

    @ProtoField(tag = 3, type = BOOL)
    public final Boolean isTop;

    /**
     * Stores the arguments as given; nulls are accepted and the DEFAULT_ constants are not
     * substituted.
     */
    public PBPrivateChatSetTopReq(String userId, String chatUserId, Boolean isTop) {
        this.userId = userId;
        this.chatUserId = chatUserId;
        this.isTop = isTop;
    }

    private PBPrivateChatSetTopReq(Builder builder) {
        this(builder.userId, builder.chatUserId, builder.isTop);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPrivateChatSetTopReq)) return false;
        PBPrivateChatSetTopReq other = (PBPrivateChatSetTopReq) o;
        return equals(userId, other.userId)
                && equals(chatUserId, other.chatUserId)
                && equals(isTop, other.isTop);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Folds the fields left to right with multiplier 37, so the position of each value
        // matters. Example: userId null, chatUserId null, isTop false gives 0, then 0, then 0*37 +
        // 1237 = 1237.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (chatUserId != null ? chatUserId.hashCode() : 0);
            result = result * 37 + (isTop != null ? isTop.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBPrivateChatSetTopReq> {

        public String  userId;
        public String  chatUserId;
        public Boolean isTop;

        public Builder() {
        }

        /**
         * super(message) copies the message's unknown fields; on null the check returns early and
         * leaves a fresh empty builder.
         */
        public Builder(PBPrivateChatSetTopReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.chatUserId = message.chatUserId;
            this.isTop = message.isTop;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder chatUserId(String chatUserId) {
            this.chatUserId = chatUserId;
            return this;
        }

        /**
         * Passing null sets the flag back to unset.
         */
        public Builder isTop(Boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        @Override
        public PBPrivateChatSetTopReq build() {
            return new PBPrivateChatSetTopReq(this);
        }
    }
}
