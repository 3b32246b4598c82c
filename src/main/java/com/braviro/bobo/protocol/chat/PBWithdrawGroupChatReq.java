/*
 * Wire protobuf message with final fields carrying three strings, chatId, groupId and userId,
 * under tags 1 to 3. Callers use either the public constructor or Builder. Builder's chained
 * setters fill public fields that build() passes through the private constructor, with setBuilder
 * keeping any unknown fields. equals and hashCode consider only these three strings.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBWithdrawGroupChatReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CHATID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String chatId;

    @ProtoField(tag = 2, type = STRING)
    public final String groupId;

    @ProtoField(tag = 3, type = STRING)
    public final String userId;

    /**
     * All three parameters are String, so the compiler cannot catch them passed out of order; the
     * Builder's named setters avoid that.
     */
    public PBWithdrawGroupChatReq(String chatId, String groupId, String userId) {
        this.chatId = chatId;
        this.groupId = groupId;
        this.userId = userId;
    }

    private PBWithdrawGroupChatReq(Builder builder) {
        this(builder.chatId, builder.groupId, builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBWithdrawGroupChatReq)) return false;
        PBWithdrawGroupChatReq other = (PBWithdrawGroupChatReq) o;
        return equals(chatId, other.chatId)
                && equals(groupId, other.groupId)
                && equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so three null strings hash to 0 and are recomputed each
        // time. Otherwise the result is (h(chatId)*37 + h(groupId))*37 + h(userId), with null
        // counting as 0.
        if (result == 0) {
            result = chatId != null ? chatId.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBWithdrawGroupChatReq> {

        public String chatId;
        public String groupId;
        public String userId;

        public Builder() {
        }

        /**
         * Null leaves every field unset; otherwise the three strings are copied by reference,
         * which is enough since String is immutable.
         */
        public Builder(PBWithdrawGroupChatReq message) {
            super(message);
            if (message == null) return;
            this.chatId = message.chatId;
            this.groupId = message.groupId;
            this.userId = message.userId;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBWithdrawGroupChatReq build() {
            return new PBWithdrawGroupChatReq(this);
        }
    }
}
