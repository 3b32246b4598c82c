/*
 * Immutable Wire protobuf message that pairs a numeric group type (tag 1, uint32) with its text
 * name (tag 2). Instances come from the public constructor or from the nested Builder, whose build
 * goes through the private constructor. equals compares both fields with null-safe checks, and
 * hashCode folds them into a value cached on the message.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGroupType extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_NAME = "";

	/**
	 * 类型
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer type;

	/**
	 * 描述
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String name;

	public PBGroupType(Integer type, String name) {
		this.type = type;
		this.name = name;
	}

	private PBGroupType(Builder builder) {
		this(builder.type, builder.name);
		// Hands the builder to the Wire base class, which carries the builder's unknown fields
		// into the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBGroupType)) return false;
		PBGroupType other = (PBGroupType) o;
		return equals(type, other.type)
				&& equals(name, other.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the cache as empty. A message whose hash really is 0, such as one with both
		// fields null, is therefore recomputed on every call.
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGroupType> {

		public Integer type;
		public String name;

		public Builder() {
		}

		public Builder(PBGroupType message) {
			super(message);
			// A null source leaves every builder field null instead of throwing.
			if (message == null) return;
			this.type = message.type;
			this.name = message.name;
		}

		/**
		 * 类型
		 */
		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		/**
		 * 描述
		 */
		public Builder name(String name) {
			this.name = name;
			return this;
		}

		@Override
		public PBGroupType build() {
			return new PBGroupType(this);
		}
	}

}
