/*
 * Immutable Wire protobuf message holding one phone area record: a numeric id, a name and a code,
 * under tags 1 to 3. Instances come either from the public constructor or from Builder, whose
 * setters chain and whose build() passes every builder field to the private constructor; equality
 * and hashing cover all three fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPhoneArea extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults; an unset field stays null, so readers fall back
	 * to these values themselves.
	 */
	public static final Integer DEFAULT_AREAID = 0;
	public static final String DEFAULT_AREANAME = "";
	public static final String DEFAULT_AREACODE = "";

	@ProtoField(tag = 1, type = INT32)
	public final Integer areaId;

	@ProtoField(tag = 2, type = STRING)
	public final String areaName;

	@ProtoField(tag = 3, type = STRING)
	public final String areaCode;

	public PBPhoneArea(Integer areaId, String areaName, String areaCode) {
		this.areaId = areaId;
		this.areaName = areaName;
		this.areaCode = areaCode;
	}

	private PBPhoneArea(Builder builder) {
		this(builder.areaId, builder.areaName, builder.areaCode);
		// Runs after the field copy so the Wire base class also receives what the builder holds
		// beyond these three fields, such as unknown fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBPhoneArea)) return false;
		PBPhoneArea other = (PBPhoneArea) o;
		return equals(areaId, other.areaId)
				&& equals(areaName, other.areaName)
				&& equals(areaCode, other.areaCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the cached hash as not yet computed, so a hash that really comes to zero is
		// recomputed on each call. Example: areaId 1 with both strings null gives 1, then 37, then
		// 1369.
		if (result == 0) {
			result = areaId != null ? areaId.hashCode() : 0;
			result = result * 37 + (areaName != null ? areaName.hashCode() : 0);
			result = result * 37 + (areaCode != null ? areaCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPhoneArea> {

		public Integer areaId;
		public String areaName;
		public String areaCode;

		public Builder() {
		}

		public Builder(PBPhoneArea message) {
			super(message);
			if (message == null) return;
			this.areaId = message.areaId;
			this.areaName = message.areaName;
			this.areaCode = message.areaCode;
		}

		public Builder areaId(Integer areaId) {
			this.areaId = areaId;
			return this;
		}

		public Builder areaName(String areaName) {
			this.areaName = areaName;
			return this;
		}

		public Builder areaCode(String areaCode) {
			this.areaCode = areaCode;
			return this;
		}

		@Override
		public PBPhoneArea build() {
			return new PBPhoneArea(this);
		}
	}
}
