/*
 * Immutable Wire protocol-buffer message pairing a string userId (tag 1) with a nested
 * PBGroupNotice (tag 2). Builder collects both values, and build hands it to the private
 * constructor, which assigns the fields through the public constructor and then passes the builder
 * to the Wire base class. Two instances are equal only when both userId and the nested notice are
 * equal, and hashCode folds in the same two fields in the same order.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBDeleteGroupNoticeReq extends Message {

    public static final String DEFAULT_USERID = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * No datatype is given because this is a nested message, which Wire encodes as a
     * length-delimited submessage.
     */
    @ProtoField(tag = 2)
    public final PBGroupNotice notice;

    public PBDeleteGroupNoticeReq(String userId, PBGroupNotice notice) {
        this.userId = userId;
        this.notice = notice;
    }

    /**
     * Used by Builder.build; field assignment must happen before setBuilder, since the final
     * fields are set only by the chained constructor.
     */
    private PBDeleteGroupNoticeReq(Builder builder) {
        this(builder.userId, builder.notice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBDeleteGroupNoticeReq)) return false;
        PBDeleteGroupNoticeReq o = (PBDeleteGroupNoticeReq) other;
        // The inherited equals helper compares each pair null-safely, so two requests that both
        // lack a notice still match on that field.
        return equals(userId, o.userId)
                && equals(notice, o.notice);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // Each field is folded in as result*37 + hash; for example, a null userId and a null
            // notice give 0*37+0 = 0, which is treated as uncached and recomputed next time.
            result = result * 37 + (notice != null ? notice.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBDeleteGroupNoticeReq> {

        public String userId;
        public PBGroupNotice notice;

        public Builder() {
        }

        public Builder(PBDeleteGroupNoticeReq message) {
            super(message);
            // A null source leaves both fields null, giving an empty builder.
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
        public PBDeleteGroupNoticeReq build() {
            return new PBDeleteGroupNoticeReq(this);
        }
    }
}
