/*
 * Carries a user id and a group id as a Wire protobuf message, both STRING fields, under tags 1
 * and 2. Instances are immutable: callers either use the public constructor or fill a Builder and
 * call build(), which goes through the private constructor and then setBuilder. equals compares
 * both fields and hashCode folds them, keeping the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 快速进群请求
 */
public final class FastEnterGroupMatchReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults, so a field left unset stays null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";

    /**
     * 用户Id
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * 群组Id
     */
    @ProtoField(tag = 2, type = STRING)
    public final String groupId;

    public FastEnterGroupMatchReq(String userId, String groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }

    /**
     * Java requires this(...) to be the first statement, so setBuilder can only run after both
     * fields are assigned.
     */
    private FastEnterGroupMatchReq(Builder builder) {
        this(builder.userId, builder.groupId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FastEnterGroupMatchReq)) return false;
        FastEnterGroupMatchReq o = (FastEnterGroupMatchReq) other;
        return equals(userId, o.userId)
                && equals(groupId, o.groupId);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed. userId "" and groupId "" hash to 0*37+0 =
        // 0, so that message recomputes its hash on every call; userId "a" with groupId null gives
        // 97*37 = 3589, which is then cached.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FastEnterGroupMatchReq> {

        public String userId;
        public String groupId;

        public Builder() {
        }

        public Builder(FastEnterGroupMatchReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.groupId = message.groupId;
        }

        /**
         * 用户Id
         */
        public Builder userId(String val) {
            this.userId = val;
            return this;
        }

        /**
         * 群组Id
         */
        public Builder groupId(String val) {
            this.groupId = val;
            return this;
        }

        @Override
        public FastEnterGroupMatchReq build() {
            return new FastEnterGroupMatchReq(this);
        }
    }
}
