/*
 * Holds one optional unsigned 32-bit count under protobuf field tag 1 as an immutable Wire
 * message. The Builder collects the value, and build() passes it through the private constructor,
 * which copies the field and then calls setBuilder. Equality and the hash depend only on that one
 * field.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 用户统计数据: 未读通知数
 */
public final class PBGetUserStatisticRsq extends Message {

    public static final Integer DEFAULT_TOTALUNREADNOTICE = 0;

    @ProtoField(tag = 1, type = UINT32)
    public final Integer totalUnreadNotice;

    private static final long serialVersionUID = 0L;

    public PBGetUserStatisticRsq(Integer totalUnreadNotice) {
        this.totalUnreadNotice = totalUnreadNotice;
    }

    private PBGetUserStatisticRsq(Builder builder) {
        this(builder.totalUnreadNotice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetUserStatisticRsq)) return false;
        // The Message helper compares with null allowed, so two messages that both lack the count
        // are equal.
        return equals(totalUnreadNotice, ((PBGetUserStatisticRsq) other).totalUnreadNotice);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet.
        int result = hashCode;
        if (result == 0) {
            // A null count and a count of 0 both hash to 0, so for them this branch runs again on
            // every call.
            result = totalUnreadNotice != null ? totalUnreadNotice.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserStatisticRsq> {

        public Integer totalUnreadNotice;

        public Builder() {
        }

        public Builder(PBGetUserStatisticRsq message) {
            super(message);
            // A null message leaves every builder field unset.
            if (message == null) return;
            this.totalUnreadNotice = message.totalUnreadNotice;
        }

        public Builder totalUnreadNotice(Integer totalUnreadNotice) {
            this.totalUnreadNotice = totalUnreadNotice;
            return this;
        }

        @Override
        public PBGetUserStatisticRsq build() {
            return new PBGetUserStatisticRsq(this);
        }
    }
}
