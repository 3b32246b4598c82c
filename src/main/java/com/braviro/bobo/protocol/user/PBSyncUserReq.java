/*
 * Carries two strings, userId on tag 1 and loginSessionId on tag 2, as an immutable Wire message
 * made by the public constructor or by the nested Builder's build().
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSyncUserReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Nothing here applies these defaults, so an unset field stays null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGINSESSIONID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String loginSessionId;

    /**
     * Either argument may be null; no check is made.
     */
    public PBSyncUserReq(String userId, String loginSessionId) {
        this.userId = userId;
        this.loginSessionId = loginSessionId;
    }

    private PBSyncUserReq(Builder builder) {
        this(builder.userId, builder.loginSessionId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBSyncUserReq)) return false;
        PBSyncUserReq other = (PBSyncUserReq) o;
        // Both strings must match, compared in tag order.
        return equals(userId, other.userId)
                && equals(loginSessionId, other.loginSessionId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Tag-order hash with null as 0: userId "a" (hash 97) with a null session gives 97 *
            // 37 + 0 = 3589; an all-null message hashes to 0, which marks the cache empty, so it
            // is recomputed on each call.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (loginSessionId != null ? loginSessionId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSyncUserReq> {

        public String userId;
        public String loginSessionId;

        public Builder() {
        }

        public Builder(PBSyncUserReq message) {
            super(message);
            // A null message leaves both fields unset.
            if (message == null) return;
            this.userId = message.userId;
            this.loginSessionId = message.loginSessionId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder loginSessionId(String loginSessionId) {
            this.loginSessionId = loginSessionId;
            return this;
        }

        @Override
        public PBSyncUserReq build() {
            return new PBSyncUserReq(this);
        }
    }

}
