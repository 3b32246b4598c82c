/*
 * Immutable Wire protobuf request pairing a userId string with a nested PBWinUser message, created
 * directly or through its Builder. Equality and hashing delegate to the nested message's own
 * equals and hashCode.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBBindBankReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	/**
	 * No datatype is given, so Wire encodes this tag as an embedded message of the field's class.
	 */
	@ProtoField(tag = 2)
	public final PBWinUser bankInfo;

	public PBBindBankReq(String userId, PBWinUser bankInfo) {
		this.userId = userId;
		this.bankInfo = bankInfo;
	}

	private PBBindBankReq(Builder builder) {
		this(builder.userId, builder.bankInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PBBindBankReq))
			return false;
		PBBindBankReq other = (PBBindBankReq) o;
		return equals(userId, other.userId) && equals(bankInfo, other.bankInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// Folds the nested message's hash in after userId. With userId null the result is just
			// bankInfo's hash, which is cached unless it is 0.
			result = result * 37 + (bankInfo != null ? bankInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBBindBankReq> {

		public String userId;
		public PBWinUser bankInfo;

		public Builder() {
		}

		public Builder(PBBindBankReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			// The builder holds the same nested message reference as the source message.
			this.bankInfo = message.bankInfo;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder bankInfo(PBWinUser bankInfo) {
			this.bankInfo = bankInfo;
			return this;
		}

		@Override
		public PBBindBankReq build() {
			return new PBBindBankReq(this);
		}
	}

}
