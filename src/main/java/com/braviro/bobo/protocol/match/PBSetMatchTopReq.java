/*
 * Requests that a match be marked or unmarked as top, keyed by matchId, with isTop at tag 3; tag 2
 * is unused. It is built via Builder, and both fields are compared and hashed.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSetMatchTopReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_MATCHID = "";
	/**
	 * These are the values to use when a field is null: an empty matchId and an isTop of false.
	 */
	public static final Boolean DEFAULT_ISTOP = false;
	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String matchId;
	
	@ProtoField(tag = 3, type = Datatype.BOOL)
	public final Boolean isTop;

	public PBSetMatchTopReq(String matchId, Boolean isTop) {
		this.matchId = matchId;
		this.isTop = isTop;
	}

	private PBSetMatchTopReq(Builder builder) {
		this(builder.matchId, builder.isTop);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBSetMatchTopReq))
			return false;
		PBSetMatchTopReq o = (PBSetMatchTopReq) other;
		return equals(matchId, o.matchId) && equals(isTop, o.isTop);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = matchId != null ? matchId.hashCode() : 0;
			// Example: with matchId null and isTop true, the result is 0 * 37 +
			// Boolean.TRUE.hashCode(), which is 1231, and that value is then cached. With isTop
			// false the result would be 1237.
			result = result * 37 + (isTop != null ? isTop.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBSetMatchTopReq> {

		public String matchId;
		public Boolean isTop;

		public Builder() {
		}

		public Builder(PBSetMatchTopReq message) {
			super(message);
			if (message == null)
				return;
			this.matchId = message.matchId;
			this.isTop = message.isTop;
		}

		public Builder matchId(String matchId) {
			this.matchId = matchId;
			return this;
		}

		public Builder isTop(Boolean isTop) {
			this.isTop = isTop;
			return this;
		}

		@Override
		public PBSetMatchTopReq build() {
			return new PBSetMatchTopReq(this);
		}
	}

}
