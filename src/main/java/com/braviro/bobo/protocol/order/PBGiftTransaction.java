/*
 * Defines an immutable Wire protobuf message for a single gift transaction, plus a mutable Builder
 * that gathers values and produces it. Callers either pass all 29 values positionally to the
 * public constructor or set them one by one on a Builder and call build(), which hands the
 * builder's fields to the same constructor. The message stores whatever it receives, nulls
 * included, and equals and hashCode walk the same 29 fields in the same order. The hash is
 * computed lazily and cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBGiftTransaction extends Message {

	private static final long serialVersionUID = 0;

	/**
	 * Nothing in this class replaces a null field with these constants, so a caller who needs the
	 * protobuf default for an absent field must substitute the matching constant itself, for
	 * example DEFAULT_COINTTYPE for cointType.
	 */
	public static final String DEFAULT_TRANSID = "";
	public static final Integer DEFAULT_TRANSTYPE = 0;
	public static final String DEFAULT_USERID = "";
	public static final Integer DEFAULT_GIFTTYPE = 0;
	public static final Long DEFAULT_GIFTUNIT = 0L;
	public static final Long DEFAULT_GIFTBALANCE = 0L;
	public static final Integer DEFAULT_COINTTYPE = 0;
	public static final Long DEFAULT_COINAMOUNT = 0L;
	public static final Long DEFAULT_DATE = 0L;
	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_MATCHID = "";
	public static final String DEFAULT_SOURCEUSERID = "";
	public static final Integer DEFAULT_SOURCETYPE = 0;
	public static final String DEFAULT_POSTID = "";
	public static final Integer DEFAULT_STATUS = 0;
	public static final Long DEFAULT_TOTALGIFTBALANCE = 0L;
	public static final Long DEFAULT_OFFICIALAMOUNT = 0L;
	public static final Long DEFAULT_OFFICIALBALANCE = 0L;
	public static final Long DEFAULT_G1COUNT = 0L;
	public static final Long DEFAULT_G2COUNT = 0L;
	public static final Long DEFAULT_G3COUNT = 0L;
	public static final Long DEFAULT_G4COUNT = 0L;
	public static final Long DEFAULT_G5COUNT = 0L;
	public static final String DEFAULT_TRANSTYLE = "";
	public static final String DEFAULT_TRANSTATUS = "";

	/**
	 * Tags are not contiguous (there are gaps at 8–9, 12–19, 29, 34–39 and 45–49), so a new field
	 * must take an unused tag, and an existing tag must never be renumbered or its wire type
	 * changed, or previously encoded data will decode into the wrong field.
	 */
	@ProtoField(tag = 1, type = STRING) public final String transId;
	/**
	 * UINT32 fields are held in a signed Integer and UINT64 fields in a signed Long, so wire
	 * values above Integer.MAX_VALUE or Long.MAX_VALUE read back as negative numbers in Java.
	 */
	@ProtoField(tag = 2, type = UINT32) public final Integer transType;
	@ProtoField(tag = 3, type = STRING) public final String userId;
	@ProtoField(tag = 4, type = UINT32) public final Integer giftType;
	/**
	 * Fields with no type attribute, such as gift, sourceUser, adminUser and user, hold nested
	 * messages whose encoding comes from their own classes.
	 */
	@ProtoField(tag = 5) public final PBGiftType gift;
	@ProtoField(tag = 6, type = UINT64) public final Long giftUnit;
	@ProtoField(tag = 7, type = UINT64) public final Long giftBalance;
	@ProtoField(tag = 10, type = UINT32) public final Integer cointType;
	@ProtoField(tag = 11, type = UINT64) public final Long coinAmount;
	@ProtoField(tag = 20, type = UINT64) public final Long date;
	@ProtoField(tag = 21, type = STRING) public final String groupId;
	@ProtoField(tag = 22, type = STRING) public final String matchId;
	@ProtoField(tag = 23, type = STRING) public final String sourceUserId;
	@ProtoField(tag = 24) public final PBWinUser sourceUser;
	@ProtoField(tag = 25) public final PBAdminUser adminUser;
	@ProtoField(tag = 26, type = UINT32) public final Integer sourceType;
	@ProtoField(tag = 27) public final PBWinUser user;
	@ProtoField(tag = 28, type = STRING) public final String postId;
	/**
	 * status is INT32 rather than UINT32, so it is one of the few numeric fields here where a
	 * negative value is an ordinary signed value on the wire.
	 */
	@ProtoField(tag = 30, type = INT32) public final Integer status;
	@ProtoField(tag = 31, type = UINT64) public final Long totalGiftBalance;
	/**
	 * officialAmount and officialBalance are signed INT64, unlike the UINT64 gift and coin
	 * amounts, so they can carry negative values as plain signed numbers.
	 */
	@ProtoField(tag = 32, type = INT64) public final Long officialAmount;
	@ProtoField(tag = 33, type = INT64) public final Long officialBalance;
	@ProtoField(tag = 40, type = UINT64) public final Long g1Count;
	@ProtoField(tag = 41, type = UINT64) public final Long g2Count;
	@ProtoField(tag = 42, type = UINT64) public final Long g3Count;
	@ProtoField(tag = 43, type = UINT64) public final Long g4Count;
	@ProtoField(tag = 44, type = UINT64) public final Long g5Count;
	@ProtoField(tag = 50, type = STRING) public final String tranStyle;
	@ProtoField(tag = 51, type = STRING) public final String tranStatus;

	/**
	 * Arguments are positional and several neighbours share a type (a run of Long values, or
	 * String ids), so swapping two of them still compiles but silently stores values under the
	 * wrong tags; prefer the Builder when constructing by hand.
	 */
	public PBGiftTransaction(String transId, Integer transType, String userId, Integer giftType, PBGiftType gift, Long giftUnit, Long giftBalance, Integer cointType, Long coinAmount, Long date, String groupId, String matchId, String sourceUserId, PBWinUser sourceUser, PBAdminUser adminUser, Integer sourceType, PBWinUser user, String postId, Integer status, Long totalGiftBalance, Long officialAmount, Long officialBalance, Long g1Count, Long g2Count, Long g3Count, Long g4Count, Long g5Count, String tranStyle, String tranStatus) {
		this.transId = transId;
		this.transType = transType;
		this.userId = userId;
		this.giftType = giftType;
		this.gift = gift;
		this.giftUnit = giftUnit;
		this.giftBalance = giftBalance;
		this.cointType = cointType;
		this.coinAmount = coinAmount;
		this.date = date;
		this.groupId = groupId;
		this.matchId = matchId;
		this.sourceUserId = sourceUserId;
		this.sourceUser = sourceUser;
		this.adminUser = adminUser;
		this.sourceType = sourceType;
		this.user = user;
		this.postId = postId;
		this.status = status;
		this.totalGiftBalance = totalGiftBalance;
		this.officialAmount = officialAmount;
		this.officialBalance = officialBalance;
		this.g1Count = g1Count;
		this.g2Count = g2Count;
		this.g3Count = g3Count;
		this.g4Count = g4Count;
		this.g5Count = g5Count;
		this.tranStyle = tranStyle;
		this.tranStatus = tranStatus;
	}

	private PBGiftTransaction(Builder builder) {
		// The builder's fields must be passed in exactly the public constructor's parameter order;
		// adding a field means extending the constructor, this call and the Builder copy
		// constructor together.
		this(builder.transId, builder.transType, builder.userId, builder.giftType, builder.gift, builder.giftUnit, builder.giftBalance, builder.cointType, builder.coinAmount, builder.date, builder.groupId, builder.matchId, builder.sourceUserId, builder.sourceUser, builder.adminUser, builder.sourceType, builder.user, builder.postId, builder.status, builder.totalGiftBalance, builder.officialAmount, builder.officialBalance, builder.g1Count, builder.g2Count, builder.g3Count, builder.g4Count, builder.g5Count, builder.tranStyle, builder.tranStatus);
		// setBuilder passes the builder to the Message base class, so any state the base keeps
		// also moves to the new message, not just the 29 declared fields.
		setBuilder(builder);
	}

	/**
	 * Two messages are equal when all 29 declared fields match, using the inherited null-safe
	 * equals, so two nulls match but null and "" do not; the identity check returns early, and the
	 * final class means instanceof can admit no subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBGiftTransaction)) return false;
		PBGiftTransaction other = (PBGiftTransaction) o;
		return equals(transId, other.transId)
			&& equals(transType, other.transType)
			&& equals(userId, other.userId)
			&& equals(giftType, other.giftType)
			&& equals(gift, other.gift)
			&& equals(giftUnit, other.giftUnit)
			&& equals(giftBalance, other.giftBalance)
			&& equals(cointType, other.cointType)
			&& equals(coinAmount, other.coinAmount)
			&& equals(date, other.date)
			&& equals(groupId, other.groupId)
			&& equals(matchId, other.matchId)
			&& equals(sourceUserId, other.sourceUserId)
			&& equals(sourceUser, other.sourceUser)
			&& equals(adminUser, other.adminUser)
			&& equals(sourceType, other.sourceType)
			&& equals(user, other.user)
			&& equals(postId, other.postId)
			&& equals(status, other.status)
			&& equals(totalGiftBalance, other.totalGiftBalance)
			&& equals(officialAmount, other.officialAmount)
			&& equals(officialBalance, other.officialBalance)
			&& equals(g1Count, other.g1Count)
			&& equals(g2Count, other.g2Count)
			&& equals(g3Count, other.g3Count)
			&& equals(g4Count, other.g4Count)
			&& equals(g5Count, other.g5Count)
			&& equals(tranStyle, other.tranStyle)
			&& equals(tranStatus, other.tranStatus);
	}

	/**
	 * Each field's hash is folded in as result * 37 + h, where a null field contributes 0, and the
	 * fields are walked in the same order as equals so equal messages get equal hashes.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		// A zero means the hash has not been computed yet. A message whose true hash is 0 is
		// recomputed on every call: if every field is null, each step yields 0 * 37 + 0 and the
		// result stays 0.
		if (result == 0) {
			// Worked start: with transId null and transType 1, result is 0 and then 0 * 37 + 1 =
			// 1; if userId is also null, the next step gives 1 * 37 + 0 = 37.
			result = transId != null ? transId.hashCode() : 0;
			result = result * 37 + (transType != null ? transType.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (giftType != null ? giftType.hashCode() : 0);
			result = result * 37 + (gift != null ? gift.hashCode() : 0);
			result = result * 37 + (giftUnit != null ? giftUnit.hashCode() : 0);
			result = result * 37 + (giftBalance != null ? giftBalance.hashCode() : 0);
			result = result * 37 + (cointType != null ? cointType.hashCode() : 0);
			result = result * 37 + (coinAmount != null ? coinAmount.hashCode() : 0);
			result = result * 37 + (date != null ? date.hashCode() : 0);
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
			result = result * 37 + (sourceUserId != null ? sourceUserId.hashCode() : 0);
			result = result * 37 + (sourceUser != null ? sourceUser.hashCode() : 0);
			result = result * 37 + (adminUser != null ? adminUser.hashCode() : 0);
			result = result * 37 + (sourceType != null ? sourceType.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (postId != null ? postId.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (totalGiftBalance != null ? totalGiftBalance.hashCode() : 0);
			result = result * 37 + (officialAmount != null ? officialAmount.hashCode() : 0);
			result = result * 37 + (officialBalance != null ? officialBalance.hashCode() : 0);
			result = result * 37 + (g1Count != null ? g1Count.hashCode() : 0);
			result = result * 37 + (g2Count != null ? g2Count.hashCode() : 0);
			result = result * 37 + (g3Count != null ? g3Count.hashCode() : 0);
			result = result * 37 + (g4Count != null ? g4Count.hashCode() : 0);
			result = result * 37 + (g5Count != null ? g5Count.hashCode() : 0);
			result = result * 37 + (tranStyle != null ? tranStyle.hashCode() : 0);
			result = result * 37 + (tranStatus != null ? tranStatus.hashCode() : 0);
			// The value is cached only after the whole fold completes; this is sound only because
			// every field is final and set once in the constructor.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging area for a PBGiftTransaction, with each field defaulting to null. Setters do
	 * no checking and return the builder so calls can be chained, and build() copies the current
	 * values into a new message without validating them.
	 */
	public static final class Builder extends Message.Builder<PBGiftTransaction> {

		public String transId;
		public Integer transType;
		public String userId;
		public Integer giftType;
		public PBGiftType gift;
		public Long giftUnit;
		public Long giftBalance;
		public Integer cointType;
		public Long coinAmount;
		public Long date;
		public String groupId;
		public String matchId;
		public String sourceUserId;
		public PBWinUser sourceUser;
		public PBAdminUser adminUser;
		public Integer sourceType;
		public PBWinUser user;
		public String postId;
		public Integer status;
		public Long totalGiftBalance;
		public Long officialAmount;
		public Long officialBalance;
		public Long g1Count;
		public Long g2Count;
		public Long g3Count;
		public Long g4Count;
		public Long g5Count;
		public String tranStyle;
		public String tranStatus;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message so a few fields can be changed and a new
		 * message built. Nested message fields are reassigned, not rebuilt, so the old and new
		 * messages refer to the same nested objects.
		 */
		public Builder(PBGiftTransaction message) {
			super(message);
			// A null message leaves an empty builder with base-class state initialised by
			// super(message) and all 29 fields still null.
			if (message == null) return;
			this.transId = message.transId;
			this.transType = message.transType;
			this.userId = message.userId;
			this.giftType = message.giftType;
			this.gift = message.gift;
			this.giftUnit = message.giftUnit;
			this.giftBalance = message.giftBalance;
			this.cointType = message.cointType;
			this.coinAmount = message.coinAmount;
			this.date = message.date;
			this.groupId = message.groupId;
			this.matchId = message.matchId;
			this.sourceUserId = message.sourceUserId;
			this.sourceUser = message.sourceUser;
			this.adminUser = message.adminUser;
			this.sourceType = message.sourceType;
			this.user = message.user;
			this.postId = message.postId;
			this.status = message.status;
			this.totalGiftBalance = message.totalGiftBalance;
			this.officialAmount = message.officialAmount;
			this.officialBalance = message.officialBalance;
			this.g1Count = message.g1Count;
			this.g2Count = message.g2Count;
			this.g3Count = message.g3Count;
			this.g4Count = message.g4Count;
			this.g5Count = message.g5Count;
			this.tranStyle = message.tranStyle;
			this.tranStatus = message.tranStatus;
		}

		/**
		 * The setter stores its argument as given, null included, so passing null clears a value
		 * copied in from an earlier message.
		 */
		public Builder transId(String transId) {
			this.transId = transId;
			return this;
		}

		public Builder transType(Integer transType) {
			this.transType = transType;
			return this;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder giftType(Integer giftType) {
			this.giftType = giftType;
			return this;
		}

		public Builder gift(PBGiftType gift) {
			this.gift = gift;
			return this;
		}

		public Builder giftUnit(Long giftUnit) {
			this.giftUnit = giftUnit;
			return this;
		}

		public Builder giftBalance(Long giftBalance) {
			this.giftBalance = giftBalance;
			return this;
		}

		public Builder cointType(Integer cointType) {
			this.cointType = cointType;
			return this;
		}

		public Builder coinAmount(Long coinAmount) {
			this.coinAmount = coinAmount;
			return this;
		}

		public Builder date(Long date) {
			this.date = date;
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

		public Builder sourceUserId(String sourceUserId) {
			this.sourceUserId = sourceUserId;
			return this;
		}

		public Builder sourceUser(PBWinUser sourceUser) {
			this.sourceUser = sourceUser;
			return this;
		}

		public Builder adminUser(PBAdminUser adminUser) {
			this.adminUser = adminUser;
			return this;
		}

		public Builder sourceType(Integer sourceType) {
			this.sourceType = sourceType;
			return this;
		}

		public Builder user(PBWinUser user) {
			this.user = user;
			return this;
		}

		public Builder postId(String postId) {
			this.postId = postId;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder totalGiftBalance(Long totalGiftBalance) {
			this.totalGiftBalance = totalGiftBalance;
			return this;
		}

		public Builder officialAmount(Long officialAmount) {
			this.officialAmount = officialAmount;
			return this;
		}

		public Builder officialBalance(Long officialBalance) {
			this.officialBalance = officialBalance;
			return this;
		}

		public Builder g1Count(Long g1Count) {
			this.g1Count = g1Count;
			return this;
		}

		public Builder g2Count(Long g2Count) {
			this.g2Count = g2Count;
			return this;
		}

		public Builder g3Count(Long g3Count) {
			this.g3Count = g3Count;
			return this;
		}

		public Builder g4Count(Long g4Count) {
			this.g4Count = g4Count;
			return this;
		}

		public Builder g5Count(Long g5Count) {
			this.g5Count = g5Count;
			return this;
		}

		public Builder tranStyle(String tranStyle) {
			this.tranStyle = tranStyle;
			return this;
		}

		public Builder tranStatus(String tranStatus) {
			this.tranStatus = tranStatus;
			return this;
		}

		/**
		 * Every call creates a new message from the builder's current values, so the builder can
		 * keep being changed and built again without affecting messages already built.
		 */
		@Override
		public PBGiftTransaction build() {
			return new PBGiftTransaction(this);
		}
	}

}
