/*
 * Immutable Wire protobuf record of one user's quiz placement: ids for the user, group, match and
 * placement, the amounts placed and received, a creation time, a result code, closed, correct and
 * count flags, a device type and an embedded PBWinUser. Instances come from the thirteen-argument
 * constructor or from the nested Builder, whose build() forwards every builder field in
 * declaration order through the private constructor. equals compares all thirteen fields, and
 * hashCode folds them in the same order and caches the result.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBQuizUserPlacement extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Each field has a default for readers, but nothing in the class assigns these values, so an
	 * unset field reads as null here.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_MATCHID = "";
	public static final Integer DEFAULT_QUIZRESULT = 0;
	public static final Long DEFAULT_CREATEDATE = 0L;
	public static final Long DEFAULT_PLACEAMOUNT = 0L;
	public static final Long DEFAULT_RECEIVEAMOUNT = 0L;
	public static final Boolean DEFAULT_ISCLOSE = false;
	public static final Boolean DEFAULT_ISCORRECT = false;
	public static final String DEFAULT_PLACEMENTID = "";
	public static final Integer DEFAULT_DEVICETYPE = 0;
	public static final Boolean DEFAULT_ISCOUNT = false;

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	@ProtoField(tag = 2, type = STRING)
	public final String groupId;

	@ProtoField(tag = 3, type = STRING)
	public final String matchId;

	/**
	 * quizResult is an INT32 code, and this class does not check its value.
	 */
	@ProtoField(tag = 4, type = INT32)
	public final Integer quizResult;

	/**
	 * These fields are INT64 on the wire and boxed as Long, so an absent value can be null rather
	 * than 0.
	 */
	@ProtoField(tag = 5, type = INT64)
	public final Long createDate;

	@ProtoField(tag = 6, type = INT64)
	public final Long placeAmount;

	@ProtoField(tag = 7, type = INT64)
	public final Long receiveAmount;

	@ProtoField(tag = 8, type = BOOL)
	public final Boolean isClose;

	@ProtoField(tag = 9, type = BOOL)
	public final Boolean isCorrect;

	/**
	 * Tag 10 is not used and the PBWinUser field takes tag 11. A new field must pick a number that
	 * none of these fields already use.
	 */
	@ProtoField(tag = 11)
	public final PBWinUser user;

	@ProtoField(tag = 12, type = STRING)
	public final String placementId;

	@ProtoField(tag = 13, type = INT32)
	public final Integer deviceType;

	/**
	 * isCount sits at tag 20, which leaves 14 to 19 free after deviceType.
	 */
	@ProtoField(tag = 20, type = BOOL)
	public final Boolean isCount;

	/**
	 * Parameters follow tag order. They include four Strings, three Longs, three Booleans and two
	 * Integers, so a swapped argument of the same type still compiles. The private constructor
	 * below must keep exactly this order.
	 */
	public PBQuizUserPlacement(String userId, String groupId, String matchId, Integer quizResult, Long createDate, Long placeAmount, Long receiveAmount, Boolean isClose, Boolean isCorrect, PBWinUser user, String placementId, Integer deviceType, Boolean isCount) {
		this.userId = userId;
		this.groupId = groupId;
		this.matchId = matchId;
		this.quizResult = quizResult;
		this.createDate = createDate;
		this.placeAmount = placeAmount;
		this.receiveAmount = receiveAmount;
		this.isClose = isClose;
		this.isCorrect = isCorrect;
		this.user = user;
		this.placementId = placementId;
		this.deviceType = deviceType;
		this.isCount = isCount;
	}

	private PBQuizUserPlacement(Builder builder) {
		// Arguments are read from the builder in the same thirteen-slot order, and any field not
		// set on the builder arrives as null.
		this(builder.userId, builder.groupId, builder.matchId, builder.quizResult, builder.createDate, builder.placeAmount, builder.receiveAmount, builder.isClose, builder.isCorrect, builder.user, builder.placementId, builder.deviceType, builder.isCount);
		// Java requires this(...) to come first, so setBuilder runs only after every field is
		// already assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQuizUserPlacement)) return false;
		PBQuizUserPlacement other = (PBQuizUserPlacement) o;
		return equals(userId, other.userId)
			&& equals(groupId, other.groupId)
			&& equals(matchId, other.matchId)
			&& equals(quizResult, other.quizResult)
			&& equals(createDate, other.createDate)
			&& equals(placeAmount, other.placeAmount)
			&& equals(receiveAmount, other.receiveAmount)
			&& equals(isClose, other.isClose)
			&& equals(isCorrect, other.isCorrect)
			&& equals(user, other.user)
			&& equals(placementId, other.placementId)
			&& equals(deviceType, other.deviceType)
			&& equals(isCount, other.isCount);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields fold in declaration order, and a Boolean adds 1231 for true and 1237 for
			// false. Example: with only isCount=true set, twelve steps stay 0 and the last gives
			// 1231. A combined hash of exactly 0 is never cached, so it is recomputed on each
			// call, and int overflow simply wraps.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
			result = result * 37 + (quizResult != null ? quizResult.hashCode() : 0);
			result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
			result = result * 37 + (placeAmount != null ? placeAmount.hashCode() : 0);
			result = result * 37 + (receiveAmount != null ? receiveAmount.hashCode() : 0);
			result = result * 37 + (isClose != null ? isClose.hashCode() : 0);
			result = result * 37 + (isCorrect != null ? isCorrect.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (placementId != null ? placementId.hashCode() : 0);
			result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
			result = result * 37 + (isCount != null ? isCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQuizUserPlacement> {

		public String userId;
		public String groupId;
		public String matchId;
		public Integer quizResult;
		public Long createDate;
		public Long placeAmount;
		public Long receiveAmount;
		public Boolean isClose;
		public Boolean isCorrect;
		public PBWinUser user;
		public String placementId;
		public Integer deviceType;
		public Boolean isCount;

		public Builder() {
		}

		/**
		 * super(message) runs first. A null message then leaves every field null; otherwise each
		 * field reference is taken from the message as is.
		 */
		public Builder(PBQuizUserPlacement message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.groupId = message.groupId;
			this.matchId = message.matchId;
			this.quizResult = message.quizResult;
			this.createDate = message.createDate;
			this.placeAmount = message.placeAmount;
			this.receiveAmount = message.receiveAmount;
			this.isClose = message.isClose;
			this.isCorrect = message.isCorrect;
			this.user = message.user;
			this.placementId = message.placementId;
			this.deviceType = message.deviceType;
			this.isCount = message.isCount;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder matchId(String matchId) {
			this.matchId = matchId;
			return this;
		}

		public Builder quizResult(Integer quizResult) {
			this.quizResult = quizResult;
			return this;
		}

		public Builder createDate(Long createDate) {
			this.createDate = createDate;
			return this;
		}

		public Builder placeAmount(Long placeAmount) {
			this.placeAmount = placeAmount;
			return this;
		}

		public Builder receiveAmount(Long receiveAmount) {
			this.receiveAmount = receiveAmount;
			return this;
		}

		public Builder isClose(Boolean isClose) {
			this.isClose = isClose;
			return this;
		}

		public Builder isCorrect(Boolean isCorrect) {
			this.isCorrect = isCorrect;
			return this;
		}

		public Builder user(PBWinUser user) {
			this.user = user;
			return this;
		}

		public Builder placementId(String placementId) {
			this.placementId = placementId;
			return this;
		}

		public Builder deviceType(Integer deviceType) {
			this.deviceType = deviceType;
			return this;
		}

		public Builder isCount(Boolean isCount) {
			this.isCount = isCount;
			return this;
		}

		@Override
		public PBQuizUserPlacement build() {
			return new PBQuizUserPlacement(this);
		}
	}

}
