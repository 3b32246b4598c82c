/*
 * Request message on the Wire protobuf runtime that describes one placement a user makes on a
 * match: the user (tag 1), the match (tag 2), a group id, an amount as a 64-bit integer and a
 * result code as a 32-bit integer. Callers fill the nested Builder and call build(), which passes
 * every field through the private constructor, or they call the public constructor directly. Any
 * field may be null, and equals and hashCode take all five fields in tag order.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBQuizUserMakePlacementReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are for readers of unset fields. The constructor never applies them, so a
	 * field left unset stays null and code reading it must fall back to these itself.
	 */
	public static final String DEFAULT_GROUPID = "";
	public static final Long DEFAULT_PLACEAMOUNT = 0L;
	public static final Integer DEFAULT_PLACERESULT = 0;

	@ProtoField(tag = 1)
	public final PBWinUser user;

	@ProtoField(tag = 2)
	public final PBMatch match;

	@ProtoField(tag = 3, type = STRING)
	public final String groupId;

	/**
	 * The tag numbers and wire types fix the encoding, so changing a tag breaks reading of
	 * messages encoded with the old number.
	 */
	@ProtoField(tag = 4, type = INT64)
	public final Long placeAmount;

	@ProtoField(tag = 5, type = INT32)
	public final Integer placeResult;

	public PBQuizUserMakePlacementReq(PBWinUser user, PBMatch match, String groupId, Long placeAmount, Integer placeResult) {
		this.user = user;
		this.match = match;
		this.groupId = groupId;
		this.placeAmount = placeAmount;
		this.placeResult = placeResult;
	}

	private PBQuizUserMakePlacementReq(Builder builder) {
		this(builder.user, builder.match, builder.groupId, builder.placeAmount, builder.placeResult);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQuizUserMakePlacementReq)) return false;
		PBQuizUserMakePlacementReq other = (PBQuizUserMakePlacementReq) o;
		return equals(user, other.user)
			&& equals(match, other.match)
			&& equals(groupId, other.groupId)
			&& equals(placeAmount, other.placeAmount)
			&& equals(placeResult, other.placeResult);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is cached in the inherited hashCode field, where zero means not yet
			// computed. Example: with only placeAmount=5 and placeResult=1 set, the steps give 0,
			// 0, 0, then 5, then 5*37+1 = 186.
			result = user != null ? user.hashCode() : 0;
			result = result * 37 + (match != null ? match.hashCode() : 0);
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (placeAmount != null ? placeAmount.hashCode() : 0);
			result = result * 37 + (placeResult != null ? placeResult.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQuizUserMakePlacementReq> {

		public PBWinUser user;
		public PBMatch match;
		public String groupId;
		public Long placeAmount;
		public Integer placeResult;

		public Builder() {
		}

		public Builder(PBQuizUserMakePlacementReq message) {
			super(message);
			if (message == null) return;
			this.user = message.user;
			this.match = message.match;
			this.groupId = message.groupId;
			this.placeAmount = message.placeAmount;
			this.placeResult = message.placeResult;
		}

		public Builder user(PBWinUser user) {
			this.user = user;
			return this;
		}

		public Builder match(PBMatch match) {
			this.match = match;
			return this;
		}

		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder placeAmount(Long placeAmount) {
			this.placeAmount = placeAmount;
			return this;
		}

		public Builder placeResult(Integer placeResult) {
			this.placeResult = placeResult;
			return this;
		}

		@Override
		public PBQuizUserMakePlacementReq build() {
			return new PBQuizUserMakePlacementReq(this);
		}
	}

}
