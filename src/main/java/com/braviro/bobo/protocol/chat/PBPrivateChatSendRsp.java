/*
 * Wire protobuf message with final fields holding a chat id string and two 64-bit values, chatDate
 * and winCoins, under tags 1 to 3. It is built either from the public constructor or through
 * Builder. Builder's build() passes through the private constructor, so unknown fields read into
 * the builder survive. Equality and hashing look only at the three declared fields.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPrivateChatSendRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CHATID = "";
    /**
     * Like the other defaults, this is never applied by the constructors, so an unset chatDate is
     * null, not 0.
     */
    public static final Long   DEFAULT_CHATDATE = 0L;
    public static final Long   DEFAULT_WINCOINS = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String chatId;

    @ProtoField(tag = 2, type = INT64)
    public final Long chatDate;

    @ProtoField(tag = 3, type = INT64)
    public final Long winCoins;

    public PBPrivateChatSendRsp(String chatId, Long chatDate, Long winCoins) {
        this.chatId = chatId;
        this.chatDate = chatDate;
        this.winCoins = winCoins;
    }

    private PBPrivateChatSendRsp(Builder builder) {
        this(builder.chatId, builder.chatDate, builder.winCoins);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPrivateChatSendRsp)) return false;
        PBPrivateChatSendRsp other = (PBPrivateChatSendRsp) o;
        return equals(chatId, other.chatId)
                && equals(chatDate, other.chatDate)
                && equals(winCoins, other.winCoins);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means not yet computed, so the hash is built once and stored. A message whose
        // fields are all null hashes to 0 and is simply recomputed on each call. Example: chatId
        // null, chatDate 2, winCoins 3 gives 0, then 0*37+2 = 2, then 2*37+3 = 77.
        if (result == 0) {
            result = chatId != null ? chatId.hashCode() : 0;
            result = result * 37 + (chatDate != null ? chatDate.hashCode() : 0);
            result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBPrivateChatSendRsp> {

        public String chatId;
        public Long chatDate;
        public Long winCoins;

        public Builder() {
        }

        public Builder(PBPrivateChatSendRsp message) {
            super(message);
            if (message == null) return;
            this.chatId = message.chatId;
            this.chatDate = message.chatDate;
            this.winCoins = message.winCoins;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder chatDate(Long chatDate) {
            this.chatDate = chatDate;
            return this;
        }

        public Builder winCoins(Long winCoins) {
            this.winCoins = winCoins;
            return this;
        }

        @Override
        public PBPrivateChatSendRsp build() {
            return new PBPrivateChatSendRsp(this);
        }
    }
}
