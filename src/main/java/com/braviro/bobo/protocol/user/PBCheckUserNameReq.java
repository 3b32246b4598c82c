/*
 * Immutable Wire protobuf request carrying a user name and an integer type. It is built directly
 * or through its Builder, with null-safe equality over both fields and a cached hash.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBCheckUserNameReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERNAME = "";
	public static final Integer DEFAULT_TYPE = 0;

	@ProtoField(tag = 1, type = STRING)
	public final String userName;

	/**
	 * Boxed Integer, so equals treats null and 0 as different, though both add 0 to the hash.
	 */
	@ProtoField(tag = 2, type = INT32)
	public final Integer type;

	public PBCheckUserNameReq(String userName, Integer type) {
		this.userName = userName;
		this.type = type;
	}

	private PBCheckUserNameReq(Builder builder) {
		this(builder.userName, builder.type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBCheckUserNameReq))
			return false;
		PBCheckUserNameReq other = (PBCheckUserNameReq) o;
		return equals(userName, other.userName) && equals(type, other.type);
	}

	@Override
	public int hashCode() {
		// Computes userName's hash times 37 plus type's hash. For example, userName "a" (97) and
		// type 2 give 97 * 37 + 2 = 3591, which is stored for later calls.
		int result = hashCode;
		if (result == 0) {
			result = userName != null ? userName.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBCheckUserNameReq> {

		public String userName;
		public Integer type;

		public Builder() {
		}

		/**
		 * Seeds a builder from an existing message. A null message leaves both fields null.
		 */
		public Builder(PBCheckUserNameReq message) {
			super(message);
			if (message == null)
				return;
			this.userName = message.userName;
			this.type = message.type;
		}

		public Builder userName(String userName) {
			this.userName = userName;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		@Override
		public PBCheckUserNameReq build() {
			return new PBCheckUserNameReq(this);
		}
	}

}
