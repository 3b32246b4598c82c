/*
 * Immutable Wire protobuf request carrying a user's identity details (true name, id number)
 * together with bank account data, in seven optional string fields tagged 1 to 7. It is assembled
 * directly or through the Builder, whose fluent setters each replace one field and return the
 * builder for chaining. Equality requires all seven fields to match. hashCode combines them in
 * declaration order and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBBindIdcardAndBankReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_TRUENAME = "";
	public static final String DEFAULT_IDNUMBER = "";
	public static final String DEFAULT_BANKID = "";
	public static final String DEFAULT_BANKACCOUNT = "";
	public static final String DEFAULT_BANKNAME = "";
	public static final String DEFAULT_BANKADDRESS = "";

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	@ProtoField(tag = 2, type = STRING)
	public final String trueName;

	@ProtoField(tag = 3, type = STRING)
	public final String idNumber;

	@ProtoField(tag = 4, type = STRING)
	public final String bankId;

	@ProtoField(tag = 5, type = STRING)
	public final String bankAccount;

	@ProtoField(tag = 6, type = STRING)
	public final String bankName;

	@ProtoField(tag = 7, type = STRING)
	public final String bankAddress;

	/**
	 * Stores each argument as given, without validation or defaulting. All seven parameters are
	 * Strings in tag order, so swapping two arguments still compiles but puts values under the
	 * wrong tags.
	 */
	public PBBindIdcardAndBankReq(String userId, String trueName, String idNumber, String bankId, String bankAccount,
			String bankName, String bankAddress) {
		this.userId = userId;
		this.trueName = trueName;
		this.idNumber = idNumber;
		this.bankId = bankId;
		this.bankAccount = bankAccount;
		this.bankName = bankName;
		this.bankAddress = bankAddress;
	}

	/**
	 * Once the fields are set, setBuilder moves the builder's unknown fields onto the message.
	 */
	private PBBindIdcardAndBankReq(Builder builder) {
		this(builder.userId, builder.trueName, builder.idNumber, builder.bankId, builder.bankAccount, builder.bankName,
				builder.bankAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBBindIdcardAndBankReq))
			return false;
		// The class is final, so the instanceof check only lets another PBBindIdcardAndBankReq
		// compare equal.
		PBBindIdcardAndBankReq other = (PBBindIdcardAndBankReq) o;
		return equals(userId, other.userId) && equals(trueName, other.trueName) && equals(idNumber, other.idNumber)
				&& equals(bankId, other.bankId) && equals(bankAccount, other.bankAccount)
				&& equals(bankName, other.bankName) && equals(bankAddress, other.bankAddress);
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 37 and adds the next field's hash, using 0 for null, so field
		// order matters. Swapping the trueName and idNumber values changes the hash. With only
		// bankAddress = "a" set, the result is 97, because every earlier null field adds 0 and
		// multiplying 0 leaves 0.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (trueName != null ? trueName.hashCode() : 0);
			result = result * 37 + (idNumber != null ? idNumber.hashCode() : 0);
			result = result * 37 + (bankId != null ? bankId.hashCode() : 0);
			result = result * 37 + (bankAccount != null ? bankAccount.hashCode() : 0);
			result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
			result = result * 37 + (bankAddress != null ? bankAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBBindIdcardAndBankReq> {

		public String userId;
		public String trueName;
		public String idNumber;
		public String bankId;
		public String bankAccount;
		public String bankName;
		public String bankAddress;

		public Builder() {
		}

		/**
		 * Copies all seven fields from the source, so a caller can change one field and rebuild. A
		 * null source gives an empty builder.
		 */
		public Builder(PBBindIdcardAndBankReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.trueName = message.trueName;
			this.idNumber = message.idNumber;
			this.bankId = message.bankId;
			this.bankAccount = message.bankAccount;
			this.bankName = message.bankName;
			this.bankAddress = message.bankAddress;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder trueName(String trueName) {
			this.trueName = trueName;
			return this;
		}

		public Builder idNumber(String idNumber) {
			this.idNumber = idNumber;
			return this;
		}

		public Builder bankId(String bankId) {
			this.bankId = bankId;
			return this;
		}

		public Builder bankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
			return this;
		}

		public Builder bankName(String bankName) {
			this.bankName = bankName;
			return this;
		}

		public Builder bankAddress(String bankAddress) {
			this.bankAddress = bankAddress;
			return this;
		}

		@Override
		public PBBindIdcardAndBankReq build() {
			return new PBBindIdcardAndBankReq(this);
		}
	}

}
