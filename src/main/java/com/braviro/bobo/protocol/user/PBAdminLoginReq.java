/*
 * Immutable Wire protobuf message holding an account and a password, built directly through the
 * public constructor or through the nested Builder. Equality compares both fields null-safely, and
 * hashCode is computed once and then cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBAdminLoginReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_ACCOUNT = "";
	public static final String DEFAULT_PASSWORD = "";

	@ProtoField(tag = 1, type = STRING)
	public final String account;

	@ProtoField(tag = 2, type = STRING)
	public final String password;

	public PBAdminLoginReq(String account, String password) {
		this.account = account;
		this.password = password;
	}

	/**
	 * After copying the builder's fields, setBuilder carries over any unknown fields the builder
	 * holds.
	 */
	private PBAdminLoginReq(Builder builder) {
		this(builder.account, builder.password);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBAdminLoginReq))
			return false;
		PBAdminLoginReq other = (PBAdminLoginReq) o;
		return equals(account, other.account)
				&& equals(password, other.password);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means the hash has not been computed yet. When both fields are null
		// the result is 0, so it is recomputed on every call. With account "a" (hash 97) and
		// password null, the result is 97 * 37 = 3589.
		int result = hashCode;
		if (result == 0) {
			result = account != null ? account.hashCode() : 0;
			result = result * 37 + (password != null ? password.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBAdminLoginReq> {

		public String account;
		public String password;

		public Builder() {
		}

		public Builder(PBAdminLoginReq message) {
			super(message);
			if (message == null)
				return;
			this.account = message.account;
			this.password = message.password;
		}

		public Builder account(String account) {
			this.account = account;
			return this;
		}

		public Builder password(String password) {
			this.password = password;
			return this;
		}

		@Override
		public PBAdminLoginReq build() {
			return new PBAdminLoginReq(this);
		}
	}

}
