/*
 * Immutable Wire protobuf request carrying a user id and a device id as strings at tags 1 and 2.
 * Builder collects both through chained setters, build() passes them to the private constructor,
 * and equals and hashCode compare and fold both fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBRewardShareReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_DEVICEID = "";

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	@ProtoField(tag = 2, type = STRING)
	public final String deviceId;

	public PBRewardShareReq(String userId, String deviceId) {
		this.userId = userId;
		this.deviceId = deviceId;
	}

	private PBRewardShareReq(Builder builder) {
		this(builder.userId, builder.deviceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		// The identity check comes first, then the type check; null or any other type yields false
		// before the fields are compared with Message's null-tolerant helper.
		if (o == this) return true;
		if (!(o instanceof PBRewardShareReq)) return false;
		PBRewardShareReq other = (PBRewardShareReq) o;
		return equals(userId, other.userId)
				&& equals(deviceId, other.deviceId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is userId's hash times 37 plus deviceId's, with null counting as 0; it is
		// recomputed while the cached value is zero.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBRewardShareReq> {

		public String userId;
		public String deviceId;

		public Builder() {
		}

		public Builder(PBRewardShareReq message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.deviceId = message.deviceId;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		@Override
		public PBRewardShareReq build() {
			return new PBRewardShareReq(this);
		}
	}
}
