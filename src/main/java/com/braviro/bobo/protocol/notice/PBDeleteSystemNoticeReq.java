/*
 * Immutable Wire protocol-buffer message that carries a string userId (tag 1) together with a
 * nested PBSystemNotice (tag 2). Callers either construct it directly or fill a Builder and call
 * build, which runs the private constructor so that the fields are set and the builder is then
 * handed to the Wire base class. Equality and hashing are defined over these two fields only, so a
 * copy made through the Builder copy constructor compares equal to its source.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBDeleteSystemNoticeReq extends Message {

    public static final String DEFAULT_USERID = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * A nested message field, encoded on the wire as a length-delimited PBSystemNotice rather than
     * a scalar.
     */
    @ProtoField(tag = 2)
    public final PBSystemNotice notice;

    public PBDeleteSystemNoticeReq(String userId, PBSystemNotice notice) {
        this.userId = userId;
        this.notice = notice;
    }

    /**
     * setBuilder runs after the chained constructor has assigned userId and notice, letting the
     * base class take what the builder holds beyond these fields.
     */
    private PBDeleteSystemNoticeReq(Builder builder) {
        this(builder.userId, builder.notice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBDeleteSystemNoticeReq)) return false;
        PBDeleteSystemNoticeReq o = (PBDeleteSystemNoticeReq) other;
        return equals(userId, o.userId)
                && equals(notice, o.notice);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // The multiplier 37 makes the order of fields matter; for example, a userId hash of 5
            // and a notice hash of 2 give 5*37+2 = 187, while the swapped pair gives 2*37+5 = 79.
            result = result * 37 + (notice != null ? notice.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBDeleteSystemNoticeReq> {

        public String userId;
        public PBSystemNotice notice;

        public Builder() {
        }

        public Builder(PBDeleteSystemNoticeReq message) {
            super(message);
            // When given null, the copy constructor stops here and leaves both fields unset.
            if (message == null) return;
            this.userId = message.userId;
            this.notice = message.notice;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder notice(PBSystemNotice notice) {
            this.notice = notice;
            return this;
        }

        @Override
        public PBDeleteSystemNoticeReq build() {
            return new PBDeleteSystemNoticeReq(this);
        }
    }
}
