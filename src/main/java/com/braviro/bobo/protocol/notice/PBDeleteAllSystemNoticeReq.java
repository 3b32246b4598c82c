/*
 * Immutable Wire protocol-buffer message holding a single string field, userId, under tag 1. It is
 * made either through the public constructor or through Builder, whose build call goes through the
 * private constructor so the Wire base class also receives the builder. equals and hashCode
 * consider only userId.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBDeleteAllSystemNoticeReq extends Message {

    public static final String DEFAULT_USERID = "";
    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 is the field number on the wire, so changing it breaks decoding by any peer that uses
     * the existing schema.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    public PBDeleteAllSystemNoticeReq(String userId) {
        this.userId = userId;
    }

    /**
     * Only Builder.build calls this: it chains to the public constructor to assign the field, then
     * calls setBuilder so the base class can take builder-held state.
     */
    private PBDeleteAllSystemNoticeReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBDeleteAllSystemNoticeReq)) return false;
        return equals(userId, ((PBDeleteAllSystemNoticeReq) other).userId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a null
        // userId hashes to 0 and is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBDeleteAllSystemNoticeReq> {

        public String userId;

        public Builder() {
        }

        public Builder(PBDeleteAllSystemNoticeReq message) {
            super(message);
            // A null source yields an empty builder instead of throwing.
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBDeleteAllSystemNoticeReq build() {
            return new PBDeleteAllSystemNoticeReq(this);
        }
    }
}
