/*
 * Immutable Wire protobuf message made of two strings, a user id and a login session id, with tags
 * 1 and 2. It is built through the two-argument constructor or through Builder and build(). equals
 * and hashCode both cover the two strings.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户登出请求
 */
public final class PBLogoutUserReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Unused by the constructors, so an unset id stays null rather than becoming these values.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_LOGINSESSIONID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String loginSessionId;

	public PBLogoutUserReq(String userId, String loginSessionId) {
		this.userId = userId;
		this.loginSessionId = loginSessionId;
	}

	private PBLogoutUserReq(Builder builder) {
		// setBuilder follows this(...) because the delegating call must come first.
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
		int result = hashCode;
		if (result == 0) {
			// With both strings null the hash is 0*37+0 = 0, which also means "not cached", so it
			// is recomputed on each call.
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

		/**
		 * A null message gives an empty builder; otherwise both strings are copied over.
		 */
		public Builder(PBLogoutUserReq message) {
			super(message);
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
		public PBLogoutUserReq build() {
			return new PBLogoutUserReq(this);
		}
	}

}
