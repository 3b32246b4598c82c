/*
 * Describes one kind of gift as an immutable Wire message: its numeric type, name, winCoins price,
 * image string and iOS product ID. A message is built with the public constructor or through
 * Builder, whose setters chain and whose build() goes through the private constructor and
 * setBuilder. Equality compares all five fields null-aware, and hashCode folds them in field order
 * with a factor of 37, caching the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.gift;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBGiftType extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Unset fields stay null, so these constants supply the values to fall back on: zero for the
	 * numbers and empty strings for the text fields.
	 */
	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_NAME = "";
	public static final Long DEFAULT_WINCOINS = 0L;
	public static final String DEFAULT_IMAGE = "";
	public static final String DEFAULT_IOSPRODUCTID = "";

	/**
	 * Tags 1 to 5 identify the fields in encoded data, so changing one breaks reading of messages
	 * encoded with the old number.
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer type;

	@ProtoField(tag = 2, type = STRING)
	public final String name;

	/**
	 * Unsigned 64-bit on the wire but a signed Long here, so values of 2^63 or more read as
	 * negative.
	 */
	@ProtoField(tag = 3, type = UINT64)
	public final Long winCoins;

	@ProtoField(tag = 4, type = STRING)
	public final String image;

	@ProtoField(tag = 5, type = STRING)
	public final String iosProductId;

	public PBGiftType(java.lang.Integer type, java.lang.String name, java.lang.Long winCoins, java.lang.String image, java.lang.String iosProductId) {
		this.type = type;
		this.name = name;
		this.winCoins = winCoins;
		this.image = image;
		this.iosProductId = iosProductId;
	}

	private PBGiftType(PBGiftType.Builder builder) {
		this(builder.type, builder.name, builder.winCoins, builder.image, builder.iosProductId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBGiftType)) return false;
		PBGiftType o = (PBGiftType) other;
		return equals(type, o.type)
				&& equals(name, o.name)
				&& equals(winCoins, o.winCoins)
				&& equals(image, o.image)
				&& equals(iosProductId, o.iosProductId);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 triggers recomputation; with only type 2 set and every other field
		// null the result is 2*37^4 = 3748322.
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
			result = result * 37 + (image != null ? image.hashCode() : 0);
			result = result * 37 + (iosProductId != null ? iosProductId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGiftType> {

		public Integer type;
		public String name;
		public Long winCoins;
		public String image;
		public String iosProductId;

		public Builder() {
			super();
		}

		public Builder(PBGiftType message) {
			super(message);
			// A null source leaves all five fields null.
			if (message == null) return;
			this.type = message.type;
			this.name = message.name;
			this.winCoins = message.winCoins;
			this.image = message.image;
			this.iosProductId = message.iosProductId;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder winCoins(Long winCoins) {
			this.winCoins = winCoins;
			return this;
		}

		public Builder image(String image) {
			this.image = image;
			return this;
		}

		public Builder iosProductId(String iosProductId) {
			this.iosProductId = iosProductId;
			return this;
		}

		@Override
		public PBGiftType build() {
			// Builds from the builder's current values, so setters called later do not affect
			// messages already built.
			return new PBGiftType(this);
		}
	}
}
