/*
 * Holds a lock request for a device as a Wire protobuf message: a device id string, an INT32
 * reason code and a text memo, at tags 1 to 3. Values arrive through the public constructor, or
 * through the Builder, whose build() calls that same constructor. The values are kept in final
 * fields, and equals and hashCode walk them in tag order.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBLockDeviceReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults for the three fields: empty strings and zero.
	 */
	public static final String DEFAULT_DEVICEID = "";
	public static final Integer DEFAULT_LOCKREASON = 0;
	public static final String DEFAULT_LOCKMEMO = "";

	@ProtoField(tag = 1, type = STRING)
	public final String deviceId;

	@ProtoField(tag = 2, type = INT32)
	public final Integer lockReason;

	@ProtoField(tag = 3, type = STRING)
	public final String lockMemo;

	/**
	 * Stores the arguments as given; no field is checked for null.
	 */
	public PBLockDeviceReq(String deviceId, Integer lockReason, String lockMemo) {
		this.deviceId = deviceId;
		this.lockReason = lockReason;
		this.lockMemo = lockMemo;
	}

	PBLockDeviceReq(Builder builder) {
		this(builder.deviceId, builder.lockReason, builder.lockMemo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBLockDeviceReq)) return false;
		PBLockDeviceReq o = (PBLockDeviceReq) other;
		return equals(deviceId, o.deviceId)
				&& equals(lockReason, o.lockReason)
				&& equals(lockMemo, o.lockMemo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null fields contribute 0, so a request with all fields null hashes to 0. The cache
			// treats 0 as unset, so that hash is recomputed on each call.
			result = deviceId != null ? deviceId.hashCode() : 0;
			result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
			result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBLockDeviceReq> {

		public String deviceId;
		public Integer lockReason;
		public String lockMemo;

		public Builder() {
		}

		/**
		 * A null message leaves all three fields null; otherwise the builder takes the message's
		 * field references.
		 */
		public Builder(PBLockDeviceReq message) {
			super(message);
			if (message == null) return;
			this.deviceId = message.deviceId;
			this.lockReason = message.lockReason;
			this.lockMemo = message.lockMemo;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public Builder lockReason(Integer lockReason) {
			this.lockReason = lockReason;
			return this;
		}

		public Builder lockMemo(String lockMemo) {
			this.lockMemo = lockMemo;
			return this;
		}

		@Override
		public PBLockDeviceReq build() {
			return new PBLockDeviceReq(this);
		}
	}

}
