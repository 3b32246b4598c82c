/*
 * Holds one optional string key and one optional string value as an immutable protobuf message,
 * tagged 1 and 2. The nested Builder collects both strings and hands them to the private
 * constructor in build(). Equality and the cached hash combine both fields, key first.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// com.braviro.bobo.protocol.common.PBKeyValue
public final class PBKeyValue extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * Neither default is applied by this class: a key or value that was never set stays null.
	 */
	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String key;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String value;

	public PBKeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	private PBKeyValue(Builder builder) {
		this(builder.key, builder.value);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBKeyValue))
			return false;
		PBKeyValue o = (PBKeyValue) obj;
		// Both fields must match. A null key equals only another null key, never an empty string.
		return equals(key, o.key) && equals(value, o.value);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			int hash = key != null ? key.hashCode() : 0;
			// The key hash is scaled by 37 before the value hash is added. For example, key null
			// and value "a" give 0*37 + 97 = 97, while the swapped pair gives 97*37 + 0 = 3589.
			hash = hash * 37 + (value != null ? value.hashCode() : 0);
			result = hash;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBKeyValue> {

		public String key;
		public String value;

		public Builder() {
		}

		public Builder(PBKeyValue message) {
			super(message);
			// A null source leaves both fields null, matching the no-argument builder.
			if (message == null)
				return;
			this.key = message.key;
			this.value = message.value;
		}

		public Builder key(String key) {
			this.key = key;
			return this;
		}

		public Builder value(String value) {
			this.value = value;
			return this;
		}

		@Override
		public PBKeyValue build() {
			return new PBKeyValue(this);
		}
	}

}
