/*
 * Carries one page of posts and its paging data as a Wire protobuf message. Callers either pass
 * both values to the public constructor, or fill a Builder and call build. build goes through that
 * same constructor and then hands the builder to setBuilder. The posts list is stored through
 * immutableCopyOf, while the Builder's posts setter screens its input with checkForNulls first.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 动态列表
 */
public final class PBPostList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBPost> DEFAULT_POSTS = Collections.emptyList();

    /**
     * 动态列表
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBPost.class)
    public final List<PBPost> posts;

    /**
     * 页码信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBPostList(List<PBPost> posts, PBPageInfo pageInfo) {
        this.posts = immutableCopyOf(posts);
        this.pageInfo = pageInfo;
    }

    private PBPostList(Builder builder) {
        this(builder.posts, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPostList)) return false;
        PBPostList o = (PBPostList) other;
        return equals(posts, o.posts)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose hash really comes out as 0 is therefore recomputed on every call, which gives the
        // same answer each time.
        int result = hashCode;
        if (result == 0) {
            // A null list starts the hash at 1 rather than 0. An empty list also hashes to 1 under
            // List.hashCode, so with no pageInfo both cases end at 1 * 37 + 0 = 37.
            result = posts != null ? posts.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPostList> {

        public List<PBPost> posts;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBPostList message) {
            super(message);
            if (message == null) return;
            this.posts = copyOf(message.posts);
            this.pageInfo = message.pageInfo;
        }

        /**
         * 动态列表
         */
        public Builder posts(List<PBPost> posts) {
            this.posts = checkForNulls(posts);
            return this;
        }

        /**
         * 页码信息
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBPostList build() {
            return new PBPostList(this);
        }
    }
}
