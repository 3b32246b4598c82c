/*
 * Wire protobuf message with final fields holding six values at tags 1 to 6. They are a chat id
 * and a text string, three 64-bit values (date, userCanViewWinQuizTime, winCoins) and a Boolean
 * hasForbiddenWord. It is built from the six-argument constructor or from Builder, whose build()
 * goes through the private constructor so unknown fields held by the builder are kept. Equality
 * and hashing cover exactly the six declared fields in tag order.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBUserSendChatRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied in this class, so each field left unset stays null, and
     * unboxing a null Long or Boolean throws NullPointerException.
     */
    public static final String  DEFAULT_CHATID = "";
    public static final Long    DEFAULT_DATE = 0L;
    public static final Long    DEFAULT_USERCANVIEWWINQUIZTIME = 0L;
    public static final Long    DEFAULT_WINCOINS = 0L;
    public static final Boolean DEFAULT_HASFORBIDDENWORD = false;
    public static final String  DEFAULT_TEXT = "";

    @ProtoField(tag = 1, type = STRING)
    public final String chatId;

    @ProtoField(tag = 2, type = INT64)
    public final Long date;

    @ProtoField(tag = 3, type = INT64)
    public final Long userCanViewWinQuizTime;

    @ProtoField(tag = 4, type = INT64)
    public final Long winCoins;

    @ProtoField(tag = 5, type = BOOL)
    public final Boolean hasForbiddenWord;

    @ProtoField(tag = 6, type = STRING)
    public final String text;

    /**
     * Parameters follow tag order; three of them are Long, so the compiler cannot catch two of
     * those passed in the wrong place.
     */
    public PBUserSendChatRsp(String chatId, Long date, Long userCanViewWinQuizTime, Long winCoins, Boolean hasForbiddenWord, String text) {
        this.chatId = chatId;
        this.date = date;
        this.userCanViewWinQuizTime = userCanViewWinQuizTime;
        this.winCoins = winCoins;
        this.hasForbiddenWord = hasForbiddenWord;
        this.text = text;
    }

    private PBUserSendChatRsp(Builder builder) {
        this(builder.chatId, builder.date, builder.userCanViewWinQuizTime, builder.winCoins, builder.hasForbiddenWord, builder.text);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBUserSendChatRsp)) return false;
        PBUserSendChatRsp other = (PBUserSendChatRsp) o;
        // Compares field by field and stops at the first mismatch; unknown fields carried from the
        // builder play no part.
        return equals(chatId, other.chatId)
                && equals(date, other.date)
                && equals(userCanViewWinQuizTime, other.userCanViewWinQuizTime)
                && equals(winCoins, other.winCoins)
                && equals(hasForbiddenWord, other.hasForbiddenWord)
                && equals(text, other.text);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Builds the hash once with multiplier 37 and caches it. Example with only date = 1 and
        // winCoins = 2 set: 0, then 1, then 37, then 37*37+2 = 1371, then 1371*37 = 50727, then
        // 50727*37 = 1876899.
        if (result == 0) {
            result = chatId != null ? chatId.hashCode() : 0;
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (userCanViewWinQuizTime != null ? userCanViewWinQuizTime.hashCode() : 0);
            result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
            result = result * 37 + (hasForbiddenWord != null ? hasForbiddenWord.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBUserSendChatRsp> {

        public String  chatId;
        public Long    date;
        public Long    userCanViewWinQuizTime;
        public Long    winCoins;
        public Boolean hasForbiddenWord;
        public String  text;

        public Builder() {
        }

        /**
         * Copies all six fields so a received message can be adjusted and rebuilt; with null it
         * returns an empty builder.
         */
        public Builder(PBUserSendChatRsp message) {
            super(message);
            if (message == null) return;
            this.chatId = message.chatId;
            this.date = message.date;
            this.userCanViewWinQuizTime = message.userCanViewWinQuizTime;
            this.winCoins = message.winCoins;
            this.hasForbiddenWord = message.hasForbiddenWord;
            this.text = message.text;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder userCanViewWinQuizTime(Long userCanViewWinQuizTime) {
            this.userCanViewWinQuizTime = userCanViewWinQuizTime;
            return this;
        }

        public Builder winCoins(Long winCoins) {
            this.winCoins = winCoins;
            return this;
        }

        public Builder hasForbiddenWord(Boolean hasForbiddenWord) {
            this.hasForbiddenWord = hasForbiddenWord;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public PBUserSendChatRsp build() {
            return new PBUserSendChatRsp(this);
        }
    }
}
