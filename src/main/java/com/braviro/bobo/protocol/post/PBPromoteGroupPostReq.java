/*
 * A request to promote one post, carrying the post id, the id of the user paying and a requested
 * duration, encoded by Wire. It is built either through the three-argument constructor or through
 * Builder setters and build. build forwards the builder's fields in the same order and then calls
 * setBuilder. No field is checked or defaulted, so an unset value travels as null.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 推广一个动态请求
 */
public final class PBPromoteGroupPostReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ values are never substituted by the constructor or the Builder. They are only
     * there for callers that want a fallback when a field is null.
     */
    public static final String DEFAULT_POSTID = "";
    public static final String DEFAULT_USERID = "";

    /**
     * 请求的时间
     */
    public static final Integer DEFAULT_DURATION = 0;

    /**
     * 动态id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String postId;

    /**
     * 付费用户
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * duration is UINT32 on the wire but a signed Integer here, so a wire value above
     * Integer.MAX_VALUE reads back as negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer duration;

    /**
     * postId and userId share the String type, so swapping them at a call site compiles without
     * complaint. The order here must stay in step with the private Builder constructor.
     */
    public PBPromoteGroupPostReq(String postId, String userId, Integer duration) {
        this.postId = postId;
        this.userId = userId;
        this.duration = duration;
    }

    private PBPromoteGroupPostReq(Builder builder) {
        this(builder.postId, builder.userId, builder.duration);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPromoteGroupPostReq)) return false;
        PBPromoteGroupPostReq o = (PBPromoteGroupPostReq) other;
        // Requests are equal only when postId, userId and duration all match under the inherited
        // null-safe helper.
        return equals(postId, o.postId)
                && equals(userId, o.userId)
                && equals(duration, o.duration);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Hash example: postId "a" gives 97. A null userId gives 97 * 37 = 3589, and duration
            // 1 then gives 3589 * 37 + 1 = 132794.
            result = postId != null ? postId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPromoteGroupPostReq> {

        public String postId;
        public String userId;
        public Integer duration;

        public Builder() {
        }

        /**
         * A null message leaves all three fields null; otherwise each is copied as it stands.
         */
        public Builder(PBPromoteGroupPostReq message) {
            super(message);
            if (message == null) return;
            this.postId = message.postId;
            this.userId = message.userId;
            this.duration = message.duration;
        }

        /**
         * 动态id
         */
        public Builder postId(String postId) {
            this.postId = postId;
            return this;
        }

        /**
         * 付费用户
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 持续时间
         */
        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public PBPromoteGroupPostReq build() {
            // Each call produces a new immutable request from the builder's current fields, so the
            // builder can be reused to build more requests.
            return new PBPromoteGroupPostReq(this);
        }
    }
}
