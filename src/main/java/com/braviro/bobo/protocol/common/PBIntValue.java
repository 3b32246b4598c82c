/*
 * Wraps one optional signed 32-bit integer as an immutable protobuf message. The value is set
 * either through the public constructor or through the nested Builder, whose build() passes the
 * builder's field into the private constructor. Equality and the cached hash both depend only on
 * that one field.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// com.braviro.bobo.protocol.common.PBIntValue
public final class PBIntValue extends Message {
	private static final long serialVersionUID = 0;

	public static final Integer DEFAULT_VALUE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer value;

	public PBIntValue(Integer value) {
		this.value = value;
	}

	private PBIntValue(Builder builder) {
		this(builder.value);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBIntValue))
			return false;
		// The inherited two-argument equals is null-safe, so two instances whose value is unset
		// (null) compare equal.
		return equals(value, ((PBIntValue) obj).value);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero in the inherited hashCode field means "not yet computed". A null value or a value
		// of 0 hashes to 0, so that hash is recomputed on each call, with the same result.
		if (result == 0) {
			result = value != null ? value.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBIntValue> {

		public Integer value;

		public Builder() {
		}

		public Builder(PBIntValue message) {
			super(message);
			if (message == null)
				return;
			this.value = message.value;
		}

		public Builder value(Integer value) {
			this.value = value;
			return this;
		}

		@Override
		public PBIntValue build() {
			return new PBIntValue(this);
		}
	}

}
