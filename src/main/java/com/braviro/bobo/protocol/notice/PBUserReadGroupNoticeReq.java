/*
 * Immutable Wire protobuf request that carries a user id together with a group notice message. It
 * is built either through the public constructor or through the nested Builder, whose build()
 * hands its fields to the private constructor. equals compares both fields null-safely, and
 * hashCode caches their combined hash in the inherited hashCode field so later calls skip the
 * work.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserReadGroupNoticeReq extends Message {

    public static final String DEFAULT_USERID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 2)
    public final PBGroupNotice notice;

    public PBUserReadGroupNoticeReq(String userId, PBGroupNotice notice) {
        this.userId = userId;
        this.notice = notice;
    }

    /**
     * Delegates to the public constructor so that field assignment happens in one place.
     * setBuilder then lets the Message base take over state the builder carries beyond these two
     * fields, such as unknown fields.
     */
    private PBUserReadGroupNoticeReq(Builder builder) {
        this(builder.userId, builder.notice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBUserReadGroupNoticeReq)) return false;
        PBUserReadGroupNoticeReq o = (PBUserReadGroupNoticeReq) other;
        return equals(userId, o.userId)
                && equals(notice, o.notice);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet. When both fields are null the
        // computed result is also 0, so that case is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (notice != null ? notice.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserReadGroupNoticeReq> {

        public String userId;
        public PBGroupNotice notice;

        public Builder() {
        }

        /**
         * A null message leaves an empty builder. Otherwise both fields are copied by reference,
         * so the builder can be edited and rebuilt without touching the original message.
         */
        public Builder(PBUserReadGroupNoticeReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.notice = message.notice;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder notice(PBGroupNotice notice) {
            this.notice = notice;
            return this;
        }

        @Override
        public PBUserReadGroupNoticeReq build() {
            return new PBUserReadGroupNoticeReq(this);
        }
    }

}
