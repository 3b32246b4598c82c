/*
 * Immutable Wire message holding a string user id, an int32 reason code and a reason text. A
 * nested Builder gathers the three values and build() hands them to the constructor, followed by
 * setBuilder for the base-class state. equals compares all three fields, and hashCode folds them
 * together with the multiplier 37 and caches the result.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatLogoutUserReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";
    /**
     * Defaults for the reason code and text. The constructors never apply them, so a reason or
     * text left unset stays null.
     */
    public static final Integer DEFAULT_REASON = 0;
    public static final String DEFAULT_REASONTEXT = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer reason;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String reasonText;

    public PBGroupChatLogoutUserReq(String userId, Integer reason, String reasonText) {
        this.userId = userId;
        this.reason = reason;
        this.reasonText = reasonText;
    }

    private PBGroupChatLogoutUserReq(Builder builder) {
        this(builder.userId, builder.reason, builder.reasonText);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChatLogoutUserReq)) return false;
        PBGroupChatLogoutUserReq other = (PBGroupChatLogoutUserReq) o;
        return equals(userId, other.userId)
                && equals(reason, other.reason)
                && equals(reasonText, other.reasonText);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: userId null, reason 1 and reasonText null give 0, then 0*37+1 = 1, then
            // 1*37+0 = 37, which is cached.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            result = result * 37 + (reasonText != null ? reasonText.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder with public fields and chained setters. No field is required, so build() may
     * produce a message whose fields are all null.
     */
    public static final class Builder extends Message.Builder<PBGroupChatLogoutUserReq> {

        public String userId;
        public Integer reason;
        public String reasonText;

        public Builder() {
        }

        /**
         * Copies all three fields from an existing message after super(message) takes the base
         * state. A null argument leaves the builder empty.
         */
        public Builder(PBGroupChatLogoutUserReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.reason = message.reason;
            this.reasonText = message.reasonText;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder reason(Integer reason) {
            this.reason = reason;
            return this;
        }

        public Builder reasonText(String reasonText) {
            this.reasonText = reasonText;
            return this;
        }

        @Override
        public PBGroupChatLogoutUserReq build() {
            return new PBGroupChatLogoutUserReq(this);
        }
    }
}
