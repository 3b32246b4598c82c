/*
 * Requests that a user stop following a match, with userId, matchId and userDeviceId at tags 1, 2
 * and 4. Unlike PBUserFollowMatchReq it carries no PBMatch, and tag 3 is unused. It is built
 * through Builder and build(), and all three fields are compared and hashed.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserUnfollowMatchReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_MATCHID = "";
	/**
	 * These are the defaults for unset fields, and all three are the empty string.
	 */
	public static final String DEFAULT_USERDEVICEID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String matchId;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String userDeviceId;

	public PBUserUnfollowMatchReq(String userId, String matchId, String userDeviceId) {
		this.userId = userId;
		this.matchId = matchId;
		this.userDeviceId = userDeviceId;
	}

	private PBUserUnfollowMatchReq(Builder builder) {
		this(builder.userId, builder.matchId, builder.userDeviceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBUserUnfollowMatchReq))
			return false;
		PBUserUnfollowMatchReq o = (PBUserUnfollowMatchReq) other;
		// Equality is checked field by field with null-safe comparisons, so two requests holding
		// the same three values are equal whichever builder made them.
		return equals(userId, o.userId) && equals(matchId, o.matchId) && equals(userDeviceId, o.userDeviceId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
			// Fields are folded in declaration order, so swapping the userId and matchId values
			// gives a different hash.
			result = result * 37 + (userDeviceId != null ? userDeviceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBUserUnfollowMatchReq> {

		public String userId;
		public String matchId;
		public String userDeviceId;

		public Builder() {
		}

		public Builder(PBUserUnfollowMatchReq message) {
			super(message);
			// A null source leaves all three builder fields null, as with new Builder().
			if (message == null)
				return;
			this.userId = message.userId;
			this.matchId = message.matchId;
			this.userDeviceId = message.userDeviceId;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder matchId(String matchId) {
			this.matchId = matchId;
			return this;
		}

		public Builder userDeviceId(String userDeviceId) {
			this.userDeviceId = userDeviceId;
			return this;
		}

		@Override
		public PBUserUnfollowMatchReq build() {
			return new PBUserUnfollowMatchReq(this);
		}
	}

}
