/*
 * Immutable Wire protobuf request that binds a mobile number to a user, with an optional code and
 * phone area id. userId and mobile are marked REQUIRED, and Builder.build enforces that before
 * constructing, but the public constructor does not check. Equality and hashing cover all four
 * fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PBBindMobileReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_MOBILE = "";
	public static final String DEFAULT_CODE = "";
	public static final Integer DEFAULT_PHONEAREAID = 0;

	/**
	 * The REQUIRED label makes checkRequiredFields in build reject a builder where this field is
	 * null.
	 */
	@ProtoField(label = REQUIRED, tag = 1, type = STRING)
	public final String userId;

	@ProtoField(label = REQUIRED, tag = 2, type = STRING)
	public final String mobile;

	@ProtoField(tag = 3, type = STRING)
	public final String code;

	/**
	 * Tag 5 follows tag 3, and tag 4 is not used. Tag numbers define the wire format, so they must
	 * stay stable for peers.
	 */
	@ProtoField(tag = 5, type = INT32)
	public final Integer phoneAreaId;

	/**
	 * Skips the required-field check, so it can create a message with a null userId or mobile.
	 */
	public PBBindMobileReq(String userId, String mobile, String code, Integer phoneAreaId) {
		this.userId = userId;
		this.mobile = mobile;
		this.code = code;
		this.phoneAreaId = phoneAreaId;
	}

	private PBBindMobileReq(Builder builder) {
		this(builder.userId, builder.mobile, builder.code, builder.phoneAreaId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBBindMobileReq))
			return false;
		PBBindMobileReq other = (PBBindMobileReq) o;
		return equals(userId, other.userId) && equals(mobile, other.mobile) && equals(code, other.code)
				&& equals(phoneAreaId, other.phoneAreaId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
			result = result * 37 + (code != null ? code.hashCode() : 0);
			// Integer.hashCode is the value itself, so phoneAreaId 0 adds 0, the same as null.
			result = result * 37 + (phoneAreaId != null ? phoneAreaId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBBindMobileReq> {

		public String userId;
		public String mobile;
		public String code;
		public Integer phoneAreaId;

		public Builder() {
		}

		public Builder(PBBindMobileReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.mobile = message.mobile;
			this.code = message.code;
			this.phoneAreaId = message.phoneAreaId;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder mobile(String mobile) {
			this.mobile = mobile;
			return this;
		}

		public Builder code(String code) {
			this.code = code;
			return this;
		}

		public Builder phoneAreaId(Integer phoneAreaId) {
			this.phoneAreaId = phoneAreaId;
			return this;
		}

		@Override
		public PBBindMobileReq build() {
			// Must run before construction. It throws when userId or mobile is null, so the
			// builder never produces a message without them.
			checkRequiredFields();
			return new PBBindMobileReq(this);
		}
	}

}
