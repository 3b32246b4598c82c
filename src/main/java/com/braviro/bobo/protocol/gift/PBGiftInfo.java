/*
 * Describes one gift entry as an immutable Wire message with a numeric type, a unit and an amount,
 * built either directly or through Builder, whose build() goes through the private constructor.
 * Equality and the cached hash cover all three fields.
 */
package com.braviro.bobo.protocol.gift;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBGiftInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_TYPE = 0;
	public static final Long DEFAULT_UNIT = 0L;
	public static final Long DEFAULT_AMOUNT = 0L;

	/**
	 * UINT32 is carried in a signed Integer, so unsigned values of 2^31 or more appear negative in
	 * Java; for example 4294967295 reads as -1.
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer type;

	/**
	 * UINT64 in a signed Long behaves the same way for values of 2^63 or more.
	 */
	@ProtoField(tag = 2, type = UINT64)
	public final Long unit;

	@ProtoField(tag = 3, type = UINT64)
	public final Long amount;

	public PBGiftInfo(java.lang.Integer type, java.lang.Long unit, java.lang.Long amount) {
		this.type = type;
		this.unit = unit;
		this.amount = amount;
	}

	private PBGiftInfo(PBGiftInfo.Builder builder) {
		this(builder.type, builder.unit, builder.amount);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBGiftInfo)) return false;
		PBGiftInfo o = (PBGiftInfo) other;
		return equals(type, o.type)
				&& equals(unit, o.unit)
				&& equals(amount, o.amount);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited field; worked example: type 1, unit 2, amount 3 gives
		// (1*37+2)*37+3 = 1446.
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (unit != null ? unit.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGiftInfo> {

		public Integer type;
		public Long unit;
		public Long amount;

		public Builder() {
			super();
		}

		public Builder(PBGiftInfo message) {
			super(message);
			// Passing null yields an empty builder instead of throwing.
			if (message == null) return;
			this.type = message.type;
			this.unit = message.unit;
			this.amount = message.amount;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder unit(Long unit) {
			this.unit = unit;
			return this;
		}

		public Builder amount(Long amount) {
			this.amount = amount;
			return this;
		}

		@Override
		public PBGiftInfo build() {
			// Gives the builder's current values to the private constructor, which also calls
			// setBuilder.
			return new PBGiftInfo(this);
		}
	}
}
