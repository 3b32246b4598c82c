/*
 * Holds a password-change request as an immutable Wire message with three string fields: the
 * account ID at tag 1, the old password at tag 2 and the new password at tag 3. It is created
 * directly or through Builder, whose build() copies the builder's current values into a new
 * instance. equals and hashCode cover all three fields in that order.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 修改密码请求
 */
public final class PBModifyPasswordReq extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * The constructors never substitute these values: an unset field stays null, so a missing
     * password is null rather than an empty string.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_OLDPASSWORD = "";
    public static final String DEFAULT_NEWPASSWORD = "";

    /** 用户账号ID */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /** 用户旧密码 */
    @ProtoField(tag = 2, type = STRING)
    public final String oldPassword;

    /** 用户新密码 */
    @ProtoField(tag = 3, type = STRING)
    public final String newPassword;

    /**
     * Stores the three strings exactly as given. There is no check that they are non-null,
     * non-empty or different from each other.
     */
    public PBModifyPasswordReq(String userId, String oldPassword, String newPassword) {
        this.userId = userId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    private PBModifyPasswordReq(Builder builder) {
        this(builder.userId, builder.oldPassword, builder.newPassword);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBModifyPasswordReq)) return false;
        PBModifyPasswordReq o = (PBModifyPasswordReq) other;
        // The && chain stops at the first mismatch. Because the class is final, only another
        // PBModifyPasswordReq can be equal.
        return equals(userId, o.userId)
                && equals(oldPassword, o.oldPassword)
                && equals(newPassword, o.newPassword);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored 0 means not yet computed. Example: userId "a" with both passwords null gives
        // 97, then 3589, then 132793, which is cached. If all three fields are null or empty, the
        // result is 0 and is recomputed on every call.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (oldPassword != null ? oldPassword.hashCode() : 0);
            result = result * 37 + (newPassword != null ? newPassword.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBModifyPasswordReq> {

        public String userId;
        public String oldPassword;
        public String newPassword;

        public Builder() {
        }

        public Builder(PBModifyPasswordReq message) {
            super(message);
            // super(message) has already run. A null message leaves all three fields null, like
            // the no-argument Builder.
            if (message == null) return;
            this.userId = message.userId;
            this.oldPassword = message.oldPassword;
            this.newPassword = message.newPassword;
        }

        /** 用户账号ID */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /** 用户旧密码 */
        public Builder oldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        /** 用户新密码 */
        public Builder newPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        @Override
        public PBModifyPasswordReq build() {
            // Each call creates a new instance from the builder's current fields, so the builder
            // can be reused with different values without changing earlier results.
            return new PBModifyPasswordReq(this);
        }
    }
}
