/*
 * Records one view of a post as a Wire protobuf message: a view id, the post id, the viewing
 * user's id and the view time. The public constructor assigns the four values as given.
 * Builder.build reaches that constructor with the builder's fields and then calls setBuilder.
 * equals and hashCode both use all four fields, and the hash is cached after its first non-zero
 * computation.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 动态浏览
 */
public final class PBPostView extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not substituted anywhere in this class. An unset field stays null in both
     * the message and the builder, so readers must handle null.
     */
    public static final Long DEFAULT_VIEWID = 0L;
    public static final String DEFAULT_POSTID = "";
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_CREATEDATE = 0L;

    /**
     * 浏览编号
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long viewId;

    /**
     * 动态编号
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String postId;

    /**
     * 用户编号
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * 浏览时间
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long createDate;

    /**
     * Arguments are stored with no checks. postId and userId are both Strings, so swapping them at
     * a call site compiles without complaint.
     */
    public PBPostView(Long viewId, String postId, String userId, Long createDate) {
        this.viewId = viewId;
        this.postId = postId;
        this.userId = userId;
        this.createDate = createDate;
    }

    private PBPostView(Builder builder) {
        this(builder.viewId, builder.postId, builder.userId, builder.createDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPostView)) return false;
        PBPostView o = (PBPostView) other;
        // Compares field by field with the inherited null-safe helper. Two views are equal only
        // when all four values match, with null matching only null.
        return equals(viewId, o.viewId)
                && equals(postId, o.postId)
                && equals(userId, o.userId)
                && equals(createDate, o.createDate);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order, multiplying by 37 each time, with null
            // counting as 0. With viewId 2L and the rest null, the result goes 2, 74, 2738,
            // 101306.
            result = viewId != null ? viewId.hashCode() : 0;
            result = result * 37 + (postId != null ? postId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPostView> {

        public Long viewId;
        public String postId;
        public String userId;
        public Long createDate;

        public Builder() {
        }

        /**
         * A null message yields an empty builder, the same as the no-argument constructor;
         * otherwise all four fields are copied across.
         */
        public Builder(PBPostView message) {
            super(message);
            if (message == null) return;
            this.viewId = message.viewId;
            this.postId = message.postId;
            this.userId = message.userId;
            this.createDate = message.createDate;
        }

        /**
         * 浏览编号
         */
        public Builder viewId(Long viewId) {
            this.viewId = viewId;
            return this;
        }

        /**
         * 动态编号
         */
        public Builder postId(String postId) {
            this.postId = postId;
            return this;
        }

        /**
         * 用户编号
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 浏览时间
         */
        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        @Override
        public PBPostView build() {
            // Builds a fresh message each call from the builder's current values. Later setter
            // calls on the builder do not alter messages already built.
            return new PBPostView(this);
        }
    }
}
