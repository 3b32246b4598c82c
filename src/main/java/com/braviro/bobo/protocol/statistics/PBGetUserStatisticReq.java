/*
 * Wire message carrying one string field, userId (tag 1), plus a Builder that creates it or copies
 * an existing message. Equality compares userId only. hashCode is stored in the inherited hashCode
 * field after its first computation.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 获取用户统计数据
 */
public final class PBGetUserStatisticReq extends Message {

    public static final String DEFAULT_USERID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    private static final long serialVersionUID = 0L;

    public PBGetUserStatisticReq(String userId) {
        this.userId = userId;
    }

    private PBGetUserStatisticReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetUserStatisticReq)) return false;
        return equals(userId, ((PBGetUserStatisticReq) other).userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means no hash has been computed yet. A null userId hashes to 0, so in that case the
        // value is computed again on every call.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserStatisticReq> {

        public String userId;

        public Builder() {
        }

        public Builder(PBGetUserStatisticReq message) {
            super(message);
            // A null source message leaves the builder with userId unset.
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public PBGetUserStatisticReq build() {
            return new PBGetUserStatisticReq(this);
        }
    }
}
