/*
 * Holds a request to freeze a user account as an immutable Wire protobuf message with four fields
 * at tags 1 to 4: the acting user ID, the target user ID, an INT32 reason code and a memo string.
 * Callers either pass all four values to the public constructor, or fill a Builder and call
 * build(), which sends the builder's current values through the private constructor. equals and
 * hashCode both cover the same four fields in tag order, so a new field has to be added to the
 * constructors, the Builder copy constructor and both methods.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 冻结用户请求
 */
public final class PBLockUserReq extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults: a field left unset stays null, so readers must
     * fall back to these constants themselves, for example treating a null lockReason as 0.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_TARGETUSERID = "";
    public static final Integer DEFAULT_LOCKREASON = 0;
    public static final String DEFAULT_LOCKMEMO = "";

    /** 用户账号ID */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /** 目标用户ID */
    @ProtoField(tag = 2, type = STRING)
    public final String targetUserId;

    /** 冻结事由 */
    @ProtoField(tag = 3, type = INT32)
    public final Integer lockReason;

    /** 冻结备注 */
    @ProtoField(tag = 4, type = STRING)
    public final String lockMemo;

    public PBLockUserReq(String userId, String targetUserId, Integer lockReason, String lockMemo) {
        this.userId = userId;
        this.targetUserId = targetUserId;
        this.lockReason = lockReason;
        this.lockMemo = lockMemo;
    }

    private PBLockUserReq(Builder builder) {
        // Java requires the this(...) call to come first, so the builder is handed to the
        // inherited setBuilder only after the four fields are assigned.
        this(builder.userId, builder.targetUserId, builder.lockReason, builder.lockMemo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBLockUserReq)) return false;
        PBLockUserReq o = (PBLockUserReq) other;
        return equals(userId, o.userId)
                && equals(targetUserId, o.targetUserId)
                && equals(lockReason, o.lockReason)
                && equals(lockMemo, o.lockMemo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored 0 means the hash has not been computed yet. A message whose fields all hash to
        // 0 (all null, or lockReason 0 with empty strings) is therefore rehashed on every call.
        // Example: userId "a" with the rest null gives 97, then 3589, 132793 and 4913341.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
            result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
            result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBLockUserReq> {

        public String userId;
        public String targetUserId;
        public Integer lockReason;
        public String lockMemo;

        public Builder() {
        }

        public Builder(PBLockUserReq message) {
            super(message);
            // super(message) runs before this check, so Builder(null) ends with all four fields
            // null, the same as new Builder().
            if (message == null) return;
            this.userId = message.userId;
            this.targetUserId = message.targetUserId;
            this.lockReason = message.lockReason;
            this.lockMemo = message.lockMemo;
        }

        /** 用户账号ID */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /** 目标用户ID */
        public Builder targetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
            return this;
        }

        /** 冻结事由 */
        public Builder lockReason(Integer lockReason) {
            this.lockReason = lockReason;
            return this;
        }

        /** 冻结备注 */
        public Builder lockMemo(String lockMemo) {
            this.lockMemo = lockMemo;
            return this;
        }

        @Override
        public PBLockUserReq build() {
            // Each call makes a new instance from the builder's current values, so the builder can
            // be changed and built again without affecting messages already returned.
            return new PBLockUserReq(this);
        }
    }
}
