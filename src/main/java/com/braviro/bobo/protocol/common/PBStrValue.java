/*
 * Wire protobuf message wrapping one optional string. It is built directly or through Builder, and
 * it has null-safe equality and a cached hash.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBStrValue extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructor does not use this default, so a value that is never set stays null rather
	 * than taking this default.
	 */
	public static final String DEFAULT_VALUE = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String value;

	public PBStrValue(String value) {
		this.value = value;
	}

	private PBStrValue(Builder builder) {
		this(builder.value);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBStrValue)) return false;
		return equals(value, ((PBStrValue) o).value);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null value hashes to 0, which is also the not-yet-cached marker, so such a message
			// recomputes its hash on each call.
			result = value != null ? value.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBStrValue> {

		public String value;

		public Builder() {
		}

		public Builder(PBStrValue message) {
			super(message);
			// A null message leaves the builder empty.
			if (message == null) return;
			this.value = message.value;
		}

		public Builder value(String value) {
			this.value = value;
			return this;
		}

		@Override
		public PBStrValue build() {
			return new PBStrValue(this);
		}
	}
}
