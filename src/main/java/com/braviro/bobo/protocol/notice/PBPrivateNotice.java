/*
 * Immutable Wire protocol-buffer message for one private conversation in the notice list. It holds
 * the conversation ID and the other party's user info, whether the conversation has new messages
 * along with the latest text, its update time, and read, deleted, @-mention and pinned flags. The
 * chat, date and flag fields use the same tag numbers (8, 10, 12, 13, 20, 21, 22) as the matching
 * fields of PBGroupNotice. Messages come from the nine-argument constructor or from
 * Builder.build(). equals and hashCode cover all nine fields, with the hash cached after its first
 * non-zero result.
 */
package com.braviro.bobo.protocol.notice;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户私信
 */
public final class PBPrivateNotice extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not apply these defaults; an unset field stays null. As in
     * PBGroupNotice, isDeleted falls back to true while the other flags fall back to false.
     */
    public static final String DEFAULT_USERID = "";
    public static final Boolean DEFAULT_HASNEWPRIVATECHAT = false;
    public static final String DEFAULT_CHATTEXT = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final Boolean DEFAULT_HASREAD = false;
    public static final Boolean DEFAULT_ISDELETED = true;
    public static final Boolean DEFAULT_ISATUSER = false;
    public static final Boolean DEFAULT_ISTOP = false;

    /**
     * 会话ID
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;

    /**
     * 聊天对象的信息
     */
    @ProtoField(tag = 2)
    public final PBWinUser chatUser;

    /**
     * 会话是否有新消息
     */
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public final Boolean hasNewPrivateChat;

    /**
     * 会话的最新消息内容
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String chatText;

    /**
     * 会话的最后更新时间
     */
    @ProtoField(tag = 12, type = Datatype.UINT64)
    public final Long date;

    /**
     * 会话是否已读
     */
    @ProtoField(tag = 13, type = Datatype.BOOL)
    public final Boolean hasRead;

    /**
     * 会话是否被删除
     */
    @ProtoField(tag = 20, type = Datatype.BOOL)
    public final Boolean isDeleted;

    /**
     * 会话@用户
     */
    @ProtoField(tag = 21, type = Datatype.BOOL)
    public final Boolean isAtUser;

    /**
     * 会话置顶
     */
    @ProtoField(tag = 22, type = Datatype.BOOL)
    public final Boolean isTop;

    /**
     * Stores the nine values unchecked and in tag order. No builder is attached, so nothing beyond
     * the declared fields is carried.
     */
    public PBPrivateNotice(String userId, PBWinUser chatUser, Boolean hasNewPrivateChat, String chatText, Long date, Boolean hasRead, Boolean isDeleted, Boolean isAtUser, Boolean isTop) {
        this.userId = userId;
        this.chatUser = chatUser;
        this.hasNewPrivateChat = hasNewPrivateChat;
        this.chatText = chatText;
        this.date = date;
        this.hasRead = hasRead;
        this.isDeleted = isDeleted;
        this.isAtUser = isAtUser;
        this.isTop = isTop;
    }

    /**
     * Hands the builder's values over positionally. hasRead, isDeleted, isAtUser and isTop are
     * adjacent Booleans, so reordering them would still compile and swap flags unnoticed.
     */
    private PBPrivateNotice(Builder builder) {
        this(builder.userId,
             builder.chatUser,
             builder.hasNewPrivateChat,
             builder.chatText,
             builder.date,
             builder.hasRead,
             builder.isDeleted,
             builder.isAtUser,
             builder.isTop);
        // Lets the Wire base class keep what the builder holds beyond the declared fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPrivateNotice)) return false;
        PBPrivateNotice o = (PBPrivateNotice) other;
        // Null-safe, field-by-field comparison, so a null hasRead is not equal to a false one.
        return equals(userId, o.userId)
                && equals(chatUser, o.chatUser)
                && equals(hasNewPrivateChat, o.hasNewPrivateChat)
                && equals(chatText, o.chatText)
                && equals(date, o.date)
                && equals(hasRead, o.hasRead)
                && equals(isDeleted, o.isDeleted)
                && equals(isAtUser, o.isAtUser)
                && equals(isTop, o.isTop);
    }

    @Override
    public int hashCode() {
        // Zero doubles as the not-yet-cached marker, so a message with every field null hashes to
        // 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // For example, userId "a" starts the fold at 97. Each of the eight later fields then
            // multiplies by 37 and adds its own hash (0 for null), with overflow wrapping
            // silently.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (chatUser != null ? chatUser.hashCode() : 0);
            result = result * 37 + (hasNewPrivateChat != null ? hasNewPrivateChat.hashCode() : 0);
            result = result * 37 + (chatText != null ? chatText.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (hasRead != null ? hasRead.hashCode() : 0);
            result = result * 37 + (isDeleted != null ? isDeleted.hashCode() : 0);
            result = result * 37 + (isAtUser != null ? isAtUser.hashCode() : 0);
            result = result * 37 + (isTop != null ? isTop.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, unsynchronized collector for the nine values; each build() produces a new message
     * from the current values.
     */
    public static final class Builder extends Message.Builder<PBPrivateNotice> {

        public String userId;
        public PBWinUser chatUser;
        public Boolean hasNewPrivateChat;
        public String chatText;
        public Long date;
        public Boolean hasRead;
        public Boolean isDeleted;
        public Boolean isAtUser;
        public Boolean isTop;

        public Builder() {
        }

        public Builder(PBPrivateNotice message) {
            super(message);
            // A null source leaves the builder empty; otherwise chatUser and every other value are
            // copied by reference.
            if (message == null) return;
            this.userId = message.userId;
            this.chatUser = message.chatUser;
            this.hasNewPrivateChat = message.hasNewPrivateChat;
            this.chatText = message.chatText;
            this.date = message.date;
            this.hasRead = message.hasRead;
            this.isDeleted = message.isDeleted;
            this.isAtUser = message.isAtUser;
            this.isTop = message.isTop;
        }

        /**
         * 会话ID
         */
        public Builder userId(String userId) {
            // Every setter only assigns and returns this; null clears the field and nothing is
            // validated.
            this.userId = userId;
            return this;
        }

        /**
         * 聊天对象的信息
         */
        public Builder chatUser(PBWinUser chatUser) {
            this.chatUser = chatUser;
            return this;
        }

        /**
         * 会话是否有新消息
         */
        public Builder hasNewPrivateChat(Boolean hasNewPrivateChat) {
            this.hasNewPrivateChat = hasNewPrivateChat;
            return this;
        }

        /**
         * 会话的最新消息内容
         */
        public Builder chatText(String chatText) {
            this.chatText = chatText;
            return this;
        }

        /**
         * 会话的最后更新时间
         */
        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        /**
         * 会话是否已读
         */
        public Builder hasRead(Boolean hasRead) {
            this.hasRead = hasRead;
            return this;
        }

        /**
         * 会话是否被删除
         */
        public Builder isDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        /**
         * 会话@用户
         */
        public Builder isAtUser(Boolean isAtUser) {
            this.isAtUser = isAtUser;
            return this;
        }

        /**
         * 会话置顶
         */
        public Builder isTop(Boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        /**
         * No required-field check runs, so an empty builder produces a message with all nine
         * fields null.
         */
        @Override
        public PBPrivateNotice build() {
            return new PBPrivateNotice(this);
        }
    }
}
