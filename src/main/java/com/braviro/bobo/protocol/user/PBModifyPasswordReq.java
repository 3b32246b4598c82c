/*
 * Immutable Wire protobuf message carrying a user id, an old password and a new password as three
 * strings. It is created through the three-argument constructor or through Builder and build(),
 * which goes through the private constructor and setBuilder. equals compares all three strings, so
 * two requests that differ only in a password are unequal. hashCode combines all three strings and
 * caches the result.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 修改密码
 */
public final class PBModifyPasswordReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults, so any string left unset stays null.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_OLDPASSWORD = "";
	public static final String DEFAULT_NEWPASSWORD = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String oldPassword;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String newPassword;

	/**
	 * Stores the three strings exactly as given; nothing here compares or checks the old and new
	 * passwords.
	 */
	public PBModifyPasswordReq(String userId, String oldPassword, String newPassword) {
		this.userId = userId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	private PBModifyPasswordReq(Builder builder) {
		this(builder.userId, builder.oldPassword, builder.newPassword);
		// Called only after this(...) has set the fields, because Java requires the delegating
		// call first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBModifyPasswordReq)) return false;
		PBModifyPasswordReq o = (PBModifyPasswordReq) other;
		return equals(userId, o.userId)
				&& equals(oldPassword, o.oldPassword)
				&& equals(newPassword, o.newPassword);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: userId "a" with both passwords null gives 97, then 97*37 = 3589, then
			// 3589*37 = 132793, which is then cached.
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

		/**
		 * Passing null leaves the builder empty; otherwise all three strings are copied from the
		 * message.
		 */
		public Builder(PBModifyPasswordReq message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.oldPassword = message.oldPassword;
			this.newPassword = message.newPassword;
		}

		/**
		 * Setters keep the value unchecked and return this, so calls can be chained before
		 * build().
		 */
		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder oldPassword(String oldPassword) {
			this.oldPassword = oldPassword;
			return this;
		}

		public Builder newPassword(String newPassword) {
			this.newPassword = newPassword;
			return this;
		}

		@Override
		public PBModifyPasswordReq build() {
			return new PBModifyPasswordReq(this);
		}
	}

}
