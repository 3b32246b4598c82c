/*
 * Immutable Wire protocol-buffer message for one circle notice. It records which circle and user
 * the notice concerns and whether the circle's posts or circle chat have new content, with the
 * latest item's ID and text. It also holds the update time and per-user read, deleted, @-mention
 * and pinned flags. Callers either pass all sixteen values to the public constructor or fill a
 * Builder and call build(), which goes through the private constructor. Each @ProtoField tag fixes
 * that field's number on the wire. equals and hashCode cover all sixteen fields, and the hash is
 * cached in the inherited hashCode field after its first non-zero result.
 */
package com.braviro.bobo.protocol.notice;

import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 圈子消息
 */
public final class PBGroupNotice extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for readers of the message. The constructor never substitutes them, so a field that
     * was not set stays null, and code that needs a value must fall back to the matching DEFAULT_
     * constant itself. The nested group message has no default here.
     */
    public static final Long DEFAULT_NOTICEID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final Boolean DEFAULT_HASNEWPOST = false;
    public static final String DEFAULT_POSTID = "";
    public static final String DEFAULT_POSTTEXT = "";
    public static final Boolean DEFAULT_HASNEWGROUPCHAT = false;
    public static final String DEFAULT_GROUPCHATID = "";
    public static final String DEFAULT_GROUPCHATTEXT = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final Boolean DEFAULT_HASREAD = false;
    public static final Boolean DEFAULT_HASNEWPOSTHOME = false;
    /**
     * Unlike every other flag, an unset isDeleted falls back to true, so a reader applying this
     * default treats a notice without the field as deleted.
     */
    public static final Boolean DEFAULT_ISDELETED = true;
    public static final Boolean DEFAULT_ISATUSER = false;
    public static final Boolean DEFAULT_ISTOP = false;

    /**
     * 消息ID
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long noticeId;

    /**
     * 用户ID
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;

    /**
     * 圈子ID
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String groupId;

    /**
     * 圈子信息
     */
    @ProtoField(tag = 4)
    public final PBGroup group;

    /**
     * 动态中是否有新消息
     */
    @ProtoField(tag = 5, type = Datatype.BOOL)
    public final Boolean hasNewPost;

    /**
     * 动态ID
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String postId;

    /**
     * 动态消息内容
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String postText;

    /**
     * 圈聊里是否有新消息
     */
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public final Boolean hasNewGroupChat;

    /**
     * 圈聊ID
     */
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String groupChatId;

    /**
     * 圈聊消息内容
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String groupChatText;

    /**
     * 圈子消息的最后更新时间
     */
    @ProtoField(tag = 12, type = Datatype.UINT64)
    public final Long date;

    /**
     * 圈子消息是否已读
     */
    @ProtoField(tag = 13, type = Datatype.BOOL)
    public final Boolean hasRead;

    /**
     * 首页是否有新动态
     */
    @ProtoField(tag = 14, type = Datatype.BOOL)
    public final Boolean hasNewPostHome;

    /**
     * 圈子消息是否被删除
     */
    @ProtoField(tag = 20, type = Datatype.BOOL)
    public final Boolean isDeleted;

    /**
     * @到用户
     */
    @ProtoField(tag = 21, type = Datatype.BOOL)
    public final Boolean isAtUser;

    /**
     * 针对用户置顶
     */
    @ProtoField(tag = 22, type = Datatype.BOOL)
    public final Boolean isTop;

    /**
     * Stores each argument as given, with no null checks and no defaults, so any field of a
     * message made here may be null. No builder is attached, unlike a message made by build(). The
     * parameters run in ascending tag order (1 to 10, 12 to 14, 20 to 22).
     */
    public PBGroupNotice(Long noticeId, String userId, String groupId, PBGroup group, Boolean hasNewPost, String postId, String postText, Boolean hasNewGroupChat, String groupChatId, String groupChatText, Long date, Boolean hasRead, Boolean hasNewPostHome, Boolean isDeleted, Boolean isAtUser, Boolean isTop) {
        this.noticeId = noticeId;
        this.userId = userId;
        this.groupId = groupId;
        this.group = group;
        this.hasNewPost = hasNewPost;
        this.postId = postId;
        this.postText = postText;
        this.hasNewGroupChat = hasNewGroupChat;
        this.groupChatId = groupChatId;
        this.groupChatText = groupChatText;
        this.date = date;
        this.hasRead = hasRead;
        this.hasNewPostHome = hasNewPostHome;
        this.isDeleted = isDeleted;
        this.isAtUser = isAtUser;
        this.isTop = isTop;
    }

    /**
     * Passes the builder's values positionally to the public constructor. Several neighbours share
     * a type: postId and postText are both String, and the Boolean flags sit side by side. A
     * reordered parameter list would therefore still compile and silently swap values. Builder
     * fields are read once here, so later assignments on the builder do not reach this message.
     */
    private PBGroupNotice(Builder builder) {
        this(builder.noticeId,
             builder.userId,
             builder.groupId,
             builder.group,
             builder.hasNewPost,
             builder.postId,
             builder.postText,
             builder.hasNewGroupChat,
             builder.groupChatId,
             builder.groupChatText,
             builder.date,
             builder.hasRead,
             builder.hasNewPostHome,
             builder.isDeleted,
             builder.isAtUser,
             builder.isTop);
        // Hands the builder to the Wire base class, so that data the builder carries beyond the
        // declared fields, such as unknown fields, stays with the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Two notices are equal only when all sixteen fields match under the base class's
        // null-safe equals, so a null field matches only another null, not its DEFAULT_ value.
        if (other == this) return true;
        if (!(other instanceof PBGroupNotice)) return false;
        PBGroupNotice o = (PBGroupNotice) other;
        return equals(noticeId, o.noticeId)
                && equals(userId, o.userId)
                && equals(groupId, o.groupId)
                && equals(group, o.group)
                && equals(hasNewPost, o.hasNewPost)
                && equals(postId, o.postId)
                && equals(postText, o.postText)
                && equals(hasNewGroupChat, o.hasNewGroupChat)
                && equals(groupChatId, o.groupChatId)
                && equals(groupChatText, o.groupChatText)
                && equals(date, o.date)
                && equals(hasRead, o.hasRead)
                && equals(hasNewPostHome, o.hasNewPostHome)
                && equals(isDeleted, o.isDeleted)
                && equals(isAtUser, o.isAtUser)
                && equals(isTop, o.isTop);
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed yet. A message whose fields fold to zero, for
        // example one with every field null, is therefore recomputed on each call, which gives the
        // same answer each time.
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in tag order as result * 37 + fieldHash, with null counting as 0.
            // For example, noticeId 5 with every other field null starts at 5, becomes 185 after
            // userId, and keeps multiplying by 37, wrapping silently on int overflow. Changing the
            // fold order changes every hash value but not equality.
            result = noticeId != null ? noticeId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (group != null ? group.hashCode() : 0);
            result = result * 37 + (hasNewPost != null ? hasNewPost.hashCode() : 0);
            result = result * 37 + (postId != null ? postId.hashCode() : 0);
            result = result * 37 + (postText != null ? postText.hashCode() : 0);
            result = result * 37 + (hasNewGroupChat != null ? hasNewGroupChat.hashCode() : 0);
            result = result * 37 + (groupChatId != null ? groupChatId.hashCode() : 0);
            result = result * 37 + (groupChatText != null ? groupChatText.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (hasRead != null ? hasRead.hashCode() : 0);
            result = result * 37 + (hasNewPostHome != null ? hasNewPostHome.hashCode() : 0);
            result = result * 37 + (isDeleted != null ? isDeleted.hashCode() : 0);
            result = result * 37 + (isAtUser != null ? isAtUser.hashCode() : 0);
            result = result * 37 + (isTop != null ? isTop.hashCode() : 0);
            // The cache is unsynchronized; two threads may both compute the hash, but each stores
            // the same value.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, unsynchronized collector for the sixteen values. Its public fields can be set
     * directly or through the chaining setters. build() may be called repeatedly, each time
     * producing a new message from the current values.
     */
    public static final class Builder extends Message.Builder<PBGroupNotice> {

        public Long noticeId;
        public String userId;
        public String groupId;
        public PBGroup group;
        public Boolean hasNewPost;
        public String postId;
        public String postText;
        public Boolean hasNewGroupChat;
        public String groupChatId;
        public String groupChatText;
        public Long date;
        public Boolean hasRead;
        public Boolean hasNewPostHome;
        public Boolean isDeleted;
        public Boolean isAtUser;
        public Boolean isTop;

        public Builder() {
        }

        public Builder(PBGroupNotice message) {
            super(message);
            // Starts from an existing message so a few fields can be changed before building a new
            // one. super is still called with a null message, which leaves the builder empty.
            // Values, including the nested group, are copied by reference.
            if (message == null) return;
            this.noticeId = message.noticeId;
            this.userId = message.userId;
            this.groupId = message.groupId;
            this.group = message.group;
            this.hasNewPost = message.hasNewPost;
            this.postId = message.postId;
            this.postText = message.postText;
            this.hasNewGroupChat = message.hasNewGroupChat;
            this.groupChatId = message.groupChatId;
            this.groupChatText = message.groupChatText;
            this.date = message.date;
            this.hasRead = message.hasRead;
            this.hasNewPostHome = message.hasNewPostHome;
            this.isDeleted = message.isDeleted;
            this.isAtUser = message.isAtUser;
            this.isTop = message.isTop;
        }

        /**
         * 消息ID
         */
        public Builder noticeId(Long noticeId) {
            // Every setter only assigns and returns this for chaining. Passing null clears the
            // field, and nothing is validated here or in build().
            this.noticeId = noticeId;
            return this;
        }

        /**
         * 用户ID
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 圈子ID
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * 圈子信息
         */
        public Builder group(PBGroup group) {
            this.group = group;
            return this;
        }

        /**
         * 动态中是否有新消息
         */
        public Builder hasNewPost(Boolean hasNewPost) {
            this.hasNewPost = hasNewPost;
            return this;
        }

        /**
         * 动态ID
         */
        public Builder postId(String postId) {
            this.postId = postId;
            return this;
        }

        /**
         * 动态消息内容
         */
        public Builder postText(String postText) {
            this.postText = postText;
            return this;
        }

        /**
         * 圈聊里是否有新消息
         */
        public Builder hasNewGroupChat(Boolean hasNewGroupChat) {
            this.hasNewGroupChat = hasNewGroupChat;
            return this;
        }

        /**
         * 圈聊ID
         */
        public Builder groupChatId(String groupChatId) {
            this.groupChatId = groupChatId;
            return this;
        }

        /**
         * 圈聊消息内容
         */
        public Builder groupChatText(String groupChatText) {
            this.groupChatText = groupChatText;
            return this;
        }

        /**
         * 圈子消息的最后更新时间
         */
        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        /**
         * 圈子消息是否已读
         */
        public Builder hasRead(Boolean hasRead) {
            this.hasRead = hasRead;
            return this;
        }

        /**
         * 首页是否有新动态
         */
        public Builder hasNewPostHome(Boolean hasNewPostHome) {
            this.hasNewPostHome = hasNewPostHome;
            return this;
        }

        /**
         * 圈子消息是否被删除
         */
        public Builder isDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        /**
         * @到用户
         */
        public Builder isAtUser(Boolean isAtUser) {
            this.isAtUser = isAtUser;
            return this;
        }

        /**
         * 针对用户置顶
         */
        public Builder isTop(Boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        /**
         * No required-field check runs, so an empty builder yields a message with every field
         * null.
         */
        @Override
        public PBGroupNotice build() {
            return new PBGroupNotice(this);
        }
    }
}
