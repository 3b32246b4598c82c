/*
 * Wraps one optional signed 64-bit integer as an immutable protobuf message. It is built directly
 * or through the nested Builder, which feeds its field to the private constructor. Equality and
 * the cached hash use only that field.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// com.braviro.bobo.protocol.common.PBLongValue
public final class PBLongValue extends Message {
	private static final long serialVersionUID = 0;

	public static final Long DEFAULT_VALUE = 0L;

	/**
	 * INT64 maps directly onto Java's signed Long, so negative values round-trip unchanged.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long value;

	public PBLongValue(Long value) {
		this.value = value;
	}

	private PBLongValue(Builder builder) {
		this(builder.value);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBLongValue))
			return false;
		return equals(value, ((PBLongValue) obj).value);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Long.hashCode XORs the high and low 32-bit halves. For 2^32, that is (2^32 ^ 1)
			// truncated to int, which is 1.
			result = value != null ? value.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBLongValue> {

		public Long value;

		public Builder() {
		}

		public Builder(PBLongValue message) {
			super(message);
			if (message == null)
				return;
			this.value = message.value;
		}

		public Builder value(Long value) {
			this.value = value;
			return this;
		}

		@Override
		public PBLongValue build() {
			return new PBLongValue(this);
		}
	}

}
