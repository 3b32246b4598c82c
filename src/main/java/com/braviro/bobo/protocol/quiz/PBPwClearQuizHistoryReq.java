/*
 * Immutable Wire request message with a single field, a user id, built directly or through its
 * Builder.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwClearQuizHistoryReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_USERID = "";
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    public PBPwClearQuizHistoryReq(String userId) {
        this.userId = userId;
    }

    private PBPwClearQuizHistoryReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof PBPwClearQuizHistoryReq)) {
            return false;
        }

        PBPwClearQuizHistoryReq req = (PBPwClearQuizHistoryReq) o;

        // Two requests are equal when their user ids match under the base class's two-argument
        // equals.
        return equals(userId, req.userId);
    }

    @Override
    public int hashCode() {
        int hashCode_ = hashCode;
        if (hashCode_ == 0) {
            // With one field there is no 37 factor: the hash is just the user id's hash, or 0 when
            // it is null, and a 0 result is not cached, so a null user id is rehashed on each
            // call.
            hashCode_ = userId != null ? userId.hashCode() : 0;
            hashCode = hashCode_;
        }

        return hashCode_;
    }

    public static final class Builder extends Message.Builder<PBPwClearQuizHistoryReq> {

        public String userId;

        public Builder() {
        }

        /**
         * Copies the user id from a message; a null message leaves it unset.
         */
        public Builder(PBPwClearQuizHistoryReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
            }
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBPwClearQuizHistoryReq build() {
            return new PBPwClearQuizHistoryReq(this);
        }
    }
}
