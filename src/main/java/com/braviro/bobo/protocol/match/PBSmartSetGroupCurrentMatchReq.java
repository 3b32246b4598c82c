/*
 * Holds a userId and a PBMatch for a group-current-match request that, unlike
 * PBSetGroupCurrentMatchReq, names no groupId. Construction goes through Builder.build() or the
 * public constructor. Both fields feed equals and hashCode, and the hash is cached once it is
 * nonzero.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSmartSetGroupCurrentMatchReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	/**
	 * The match is an embedded message, so it is compared and hashed through PBMatch's own
	 * methods.
	 */
	@ProtoField(tag = 2)
	public final PBMatch match;

	public PBSmartSetGroupCurrentMatchReq(String userId, PBMatch match) {
		this.userId = userId;
		this.match = match;
	}

	private PBSmartSetGroupCurrentMatchReq(Builder builder) {
		this(builder.userId, builder.match);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBSmartSetGroupCurrentMatchReq))
			return false;
		PBSmartSetGroupCurrentMatchReq o = (PBSmartSetGroupCurrentMatchReq) other;
		return equals(userId, o.userId) && equals(match, o.match);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: userId "" and match null give "".hashCode() = 0, then 0 * 37 + 0 = 0, so
			// such a request is rehashed on every call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (match != null ? match.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBSmartSetGroupCurrentMatchReq> {

		public String userId;
		public PBMatch match;

		public Builder() {
		}

		public Builder(PBSmartSetGroupCurrentMatchReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.match = message.match;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder match(PBMatch match) {
			this.match = match;
			return this;
		}

		@Override
		public PBSmartSetGroupCurrentMatchReq build() {
			return new PBSmartSetGroupCurrentMatchReq(this);
		}
	}

}
