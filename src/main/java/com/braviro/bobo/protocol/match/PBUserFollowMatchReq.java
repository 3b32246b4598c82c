/*
 * Requests that a user follow a match, sending userId, matchId, an embedded PBMatch at tag 3 and
 * userDeviceId at tag 4. Callers set fields on a Builder and call build(). The private constructor
 * delegates to the public one and then hands the builder to the Message base. equals compares all
 * four fields in order, and hashCode folds them together with a multiplier of 37, caching any
 * nonzero result.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserFollowMatchReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_MATCHID = "";
	public static final String DEFAULT_USERDEVICEID = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String matchId;

	/**
	 * Both matchId and match are carried and compared independently, so two requests are equal
	 * only when both agree.
	 */
	@ProtoField(tag = 3)
	public final PBMatch match;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String userDeviceId;

	public PBUserFollowMatchReq(String userId, String matchId, PBMatch match, String userDeviceId) {
		this.userId = userId;
		this.matchId = matchId;
		this.match = match;
		this.userDeviceId = userDeviceId;
	}

	private PBUserFollowMatchReq(Builder builder) {
		this(builder.userId, builder.matchId, builder.match, builder.userDeviceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBUserFollowMatchReq))
			return false;
		PBUserFollowMatchReq o = (PBUserFollowMatchReq) other;
		return equals(userId, o.userId) && equals(matchId, o.matchId) && equals(match, o.match)
				&& equals(userDeviceId, o.userDeviceId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with userId "a" (hash 97) and the other fields null, the steps give 97,
			// then 97 * 37 = 3589, then 3589 * 37 = 132793, then 132793 * 37 = 4913341.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
			result = result * 37 + (match != null ? match.hashCode() : 0);
			result = result * 37 + (userDeviceId != null ? userDeviceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBUserFollowMatchReq> {

		public String userId;
		public String matchId;
		public PBMatch match;
		public String userDeviceId;

		public Builder() {
		}

		public Builder(PBUserFollowMatchReq message) {
			super(message);
			// A null source leaves all four builder fields null.
			if (message == null)
				return;
			this.userId = message.userId;
			this.matchId = message.matchId;
			this.match = message.match;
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

		public Builder match(PBMatch match) {
			this.match = match;
			return this;
		}

		public Builder userDeviceId(String userDeviceId) {
			this.userDeviceId = userDeviceId;
			return this;
		}

		@Override
		public PBUserFollowMatchReq build() {
			return new PBUserFollowMatchReq(this);
		}
	}

}
