/*
 * Immutable Wire response message with one boolean, showNotice, built directly or through its
 * Builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class PBPwFollowNoticeRsp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults to false, but the constructor keeps a null showNotice as null rather than using
     * this value.
     */
    public static final Boolean DEFAULT_SHOWNOTICE = false;
    @ProtoField(tag = 1, type = BOOL)
    public final Boolean showNotice;

    public PBPwFollowNoticeRsp(Boolean showNotice) {
        this.showNotice = showNotice;
    }

    private PBPwFollowNoticeRsp(Builder builder) {
        this(builder.showNotice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBPwFollowNoticeRsp)) {
            return false;
        }

        PBPwFollowNoticeRsp rsp = (PBPwFollowNoticeRsp) o;

        return equals(showNotice, rsp.showNotice);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // The hash is just the Boolean's hash: 1231 for true, 1237 for false, and 0 for null,
            // which is never cached and so is recomputed each time.
            hashCode_ = showNotice != null ? showNotice.hashCode() : 0;
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBPwFollowNoticeRsp> {

        public Boolean showNotice;

        public Builder() {
        }

        /**
         * Copies the flag from a message for editing; a null message leaves it null.
         */
        public Builder(PBPwFollowNoticeRsp message) {
            super(message);
            if (message != null) {
                this.showNotice = message.showNotice;
            }
        }

        /**
         * Returns this builder so the call can be chained into build().
         */
        public Builder showNotice(Boolean showNotice) {
            this.showNotice = showNotice;
            return this;
        }

        @Override
        public PBPwFollowNoticeRsp build() {
            return new PBPwFollowNoticeRsp(this);
        }
    }
}
