/*
 * Carries a logout request as an immutable Wire message with two string fields: the user ID at tag
 * 1 and the login session ID at tag 2. It is created directly, or through Builder, whose build()
 * copies the builder's current values into a new instance. equals and hashCode cover exactly these
 * two fields.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 退出登陆请求
 */
public final class PBLogoutUserReq extends Message {

	private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGINSESSIONID = "";

    /** 用户ID */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /** 登录会话 ID */
    @ProtoField(tag = 2, type = STRING)
    public final String loginSessionId;

    /**
     * No checks are made: null or empty strings are stored as given, and an unset field is null
     * rather than its DEFAULT_ constant.
     */
    public PBLogoutUserReq(String userId, String loginSessionId) {
        this.userId = userId;
        this.loginSessionId = loginSessionId;
    }

    private PBLogoutUserReq(Builder builder) {
        this(builder.userId, builder.loginSessionId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBLogoutUserReq)) return false;
        PBLogoutUserReq o = (PBLogoutUserReq) other;
        return equals(userId, o.userId)
                && equals(loginSessionId, o.loginSessionId);
    }

    @Override
    public int hashCode() {
        // Example: userId "a" with a null session ID gives 97 * 37 + 0 = 3589, which is cached in
        // the inherited hashCode field. A result of 0 (both null or both empty) is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (loginSessionId != null ? loginSessionId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBLogoutUserReq> {

        public String userId;
        public String loginSessionId;

        public Builder() {
        }

        public Builder(PBLogoutUserReq message) {
            super(message);
            // super(message) has already run, so a null message leaves both fields null, the same
            // as the no-argument Builder.
            if (message == null) return;
            this.userId = message.userId;
            this.loginSessionId = message.loginSessionId;
        }

        /** 用户ID */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /** 登录会话 ID */
        public Builder loginSessionId(String loginSessionId) {
            this.loginSessionId = loginSessionId;
            return this;
        }

        @Override
        public PBLogoutUserReq build() {
            return new PBLogoutUserReq(this);
        }
    }
}
