/*
 * Wire protobuf message with final fields pairing a userId string with a Boolean receive flag
 * under tags 1 and 2. It is made through the public constructor or through Builder, whose build()
 * runs the private constructor and keeps any unknown fields the builder holds. Only the two
 * declared fields take part in equals and hashCode.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatSetReceiveAskReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String  DEFAULT_USERID = "";
    /**
     * The flag is a boxed Boolean, so besides true and false it can be null when unset; this
     * default is not applied by the constructors.
     */
    public static final Boolean DEFAULT_RECEIVE = false;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    @ProtoField(tag = 2, type = BOOL)
    public final Boolean receive;

    public PBPrivateChatSetReceiveAskReq(String userId, Boolean receive) {
        this.userId = userId;
        this.receive = receive;
    }

    private PBPrivateChatSetReceiveAskReq(Builder builder) {
        this(builder.userId, builder.receive);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPrivateChatSetReceiveAskReq)) return false;
        PBPrivateChatSetReceiveAskReq other = (PBPrivateChatSetReceiveAskReq) o;
        return equals(userId, other.userId)
                && equals(receive, other.receive);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is computed once and cached while nonzero. Example: userId null and receive
        // true give 0*37 + 1231 = 1231, since Boolean.TRUE hashes to 1231.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (receive != null ? receive.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBPrivateChatSetReceiveAskReq> {

        public String  userId;
        public Boolean receive;

        public Builder() {
        }

        public Builder(PBPrivateChatSetReceiveAskReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.receive = message.receive;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder receive(Boolean receive) {
            this.receive = receive;
            return this;
        }

        @Override
        public PBPrivateChatSetReceiveAskReq build() {
            return new PBPrivateChatSetReceiveAskReq(this);
        }
    }
}
