/*
 * Immutable Wire protobuf message describing a bank by id, name, logo and a requireAddress flag,
 * created through its constructor or its Builder. The constructor keeps its arguments as given, so
 * an unset field stays null rather than taking its DEFAULT_ value. Equality compares all four
 * fields, and hashCode folds them in the same order and caches the result.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBBank extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_BANKID = "";
	public static final String DEFAULT_BANKNAME = "";
	public static final String DEFAULT_BANKLOGO = "";
	public static final Boolean DEFAULT_REQUIREADDRESS = false;

	@ProtoField(tag = 1, type = STRING)
	public final String bankId;

	@ProtoField(tag = 2, type = STRING)
	public final String bankName;

	@ProtoField(tag = 3, type = STRING)
	public final String bankLogo;

	/**
	 * The field is a boxed Boolean, so it can be null. equals tells null apart from false, and
	 * hashCode gives null 0 and false 1237.
	 */
	@ProtoField(tag = 4, type = BOOL)
	public final Boolean requireAddress;

	public PBBank(String bankId, String bankName, String bankLogo, Boolean requireAddress) {
		this.bankId = bankId;
		this.bankName = bankName;
		this.bankLogo = bankLogo;
		this.requireAddress = requireAddress;
	}

	private PBBank(Builder builder) {
		this(builder.bankId, builder.bankName, builder.bankLogo, builder.requireAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBBank))
			return false;
		PBBank other = (PBBank) o;
		return equals(bankId, other.bankId) && equals(bankName, other.bankName) && equals(bankLogo, other.bankLogo)
				&& equals(requireAddress, other.requireAddress);
	}

	@Override
	public int hashCode() {
		// The hash starts from bankId and multiplies by 37 before adding each next field. If only
		// requireAddress = true is set, the result is 1231. If every field is null, the result is
		// 0, which leaves the cache empty.
		int result = hashCode;
		if (result == 0) {
			result = bankId != null ? bankId.hashCode() : 0;
			result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
			result = result * 37 + (bankLogo != null ? bankLogo.hashCode() : 0);
			result = result * 37 + (requireAddress != null ? requireAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBBank> {

		public String bankId;
		public String bankName;
		public String bankLogo;
		public Boolean requireAddress;

		public Builder() {
		}

		/**
		 * Copies the message's fields into a fresh builder so they can be modified. A null message
		 * yields an empty builder.
		 */
		public Builder(PBBank message) {
			super(message);
			if (message == null)
				return;
			this.bankId = message.bankId;
			this.bankName = message.bankName;
			this.bankLogo = message.bankLogo;
			this.requireAddress = message.requireAddress;
		}

		public Builder bankId(String bankId) {
			this.bankId = bankId;
			return this;
		}

		public Builder bankName(String bankName) {
			this.bankName = bankName;
			return this;
		}

		public Builder bankLogo(String bankLogo) {
			this.bankLogo = bankLogo;
			return this;
		}

		public Builder requireAddress(Boolean requireAddress) {
			this.requireAddress = requireAddress;
			return this;
		}

		@Override
		public PBBank build() {
			return new PBBank(this);
		}
	}

}
