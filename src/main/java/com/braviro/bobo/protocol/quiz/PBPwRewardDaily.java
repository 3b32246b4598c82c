/*
 * Holds one user's daily quiz reward record as an immutable Wire protobuf message with ten
 * optional scalar fields under tags 1 to 10. Callers fill a Builder, either empty or seeded from
 * an existing message, and build() passes every builder field through the private constructor into
 * the public one. Fields that are not set stay null rather than taking the DEFAULT_ values. equals
 * and hashCode cover the same ten fields in the same order, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 用户每日奖励记录
 */
public final class PBPwRewardDaily extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are fallbacks a reader applies when a field is null; no constructor assigns them, so a
	 * built message keeps null for anything left unset.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_USERID = "";
	public static final Long DEFAULT_DATE = 0L;
	public static final Integer DEFAULT_QUIZCOUNT = 0;
	public static final Integer DEFAULT_WINCOUNT = 0;
	public static final Integer DEFAULT_LOSSCOUNT = 0;
	public static final Integer DEFAULT_ZOUCOUNT = 0;
	public static final Integer DEFAULT_REWARDAMOUNT = 0;
	public static final Integer DEFAULT_COINTYPE = 0;
	public static final Integer DEFAULT_STATUS = 0;

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = INT64)
	public final Long id;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String userId;

	/**
	 * 日期
	 */
	@ProtoField(tag = 3, type = INT64)
	public final Long date;

	/**
	 * 竞猜次数
	 */
	@ProtoField(tag = 4, type = INT32)
	public final Integer quizCount;

	/**
	 * 猜中次数
	 */
	@ProtoField(tag = 5, type = INT32)
	public final Integer winCount;

	/**
	 * 未中次数
	 */
	@ProtoField(tag = 6, type = INT32)
	public final Integer lossCount;

	/**
	 * 走地次数
	 */
	@ProtoField(tag = 7, type = INT32)
	public final Integer zouCount;

	/**
	 * 奖励金额
	 */
	@ProtoField(tag = 8, type = INT32)
	public final Integer rewardAmount;

	/**
	 * 币种
	 */
	@ProtoField(tag = 9, type = INT32)
	public final Integer coinType;

	/**
	 * 见 PBPwRewardDailyStatus
	 */
	@ProtoField(tag = 10, type = INT32)
	public final Integer status;

	/**
	 * Stores every argument as given, null included; nothing ties quizCount to winCount, lossCount
	 * or zouCount, and status is a raw int, so values outside PBPwRewardDailyStatus are kept
	 * unchanged.
	 */
	public PBPwRewardDaily(Long id, String userId, Long date, Integer quizCount, Integer winCount, Integer lossCount, Integer zouCount, Integer rewardAmount, Integer coinType, Integer status) {
		this.id = id;
		this.userId = userId;
		this.date = date;
		this.quizCount = quizCount;
		this.winCount = winCount;
		this.lossCount = lossCount;
		this.zouCount = zouCount;
		this.rewardAmount = rewardAmount;
		this.coinType = coinType;
		this.status = status;
	}

	/**
	 * Goes through the public constructor so both creation paths fill the fields the same way,
	 * then passes the builder to the Wire base class with setBuilder.
	 */
	private PBPwRewardDaily(Builder builder) {
		this(builder.id, builder.userId, builder.date, builder.quizCount, builder.winCount, builder.lossCount, builder.zouCount, builder.rewardAmount, builder.coinType, builder.status);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBPwRewardDaily)) return false;
		PBPwRewardDaily other = (PBPwRewardDaily) o;
		// Compares only the ten declared fields using the base class's null-safe helper, so two
		// messages with nulls in the same places are equal.
		return equals(id, other.id)
				&& equals(userId, other.userId)
				&& equals(date, other.date)
				&& equals(quizCount, other.quizCount)
				&& equals(winCount, other.winCount)
				&& equals(lossCount, other.lossCount)
				&& equals(zouCount, other.zouCount)
				&& equals(rewardAmount, other.rewardAmount)
				&& equals(coinType, other.coinType)
				&& equals(status, other.status);
	}

	@Override public int hashCode() {
		// The inherited hashCode field acts as a cache in which 0 means not yet computed, so a
		// message whose fields hash to 0 is recomputed on each call and gets the same result every
		// time.
		int result = hashCode;
		if (result == 0) {
			// A null field counts as 0, and each earlier value is multiplied by 37 once for every
			// later field, so the id is scaled by 37 nine times and the int arithmetic wraps
			// silently.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (date != null ? date.hashCode() : 0);
			result = result * 37 + (quizCount != null ? quizCount.hashCode() : 0);
			result = result * 37 + (winCount != null ? winCount.hashCode() : 0);
			result = result * 37 + (lossCount != null ? lossCount.hashCode() : 0);
			result = result * 37 + (zouCount != null ? zouCount.hashCode() : 0);
			result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
			result = result * 37 + (coinType != null ? coinType.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPwRewardDaily> {

		public Long id;
		public String userId;
		public Long date;
		public Integer quizCount;
		public Integer winCount;
		public Integer lossCount;
		public Integer zouCount;
		public Integer rewardAmount;
		public Integer coinType;
		public Integer status;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message so a copy can be edited; a null message gives
		 * the same empty builder as the no-argument constructor.
		 */
		public Builder(PBPwRewardDaily message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.userId = message.userId;
			this.date = message.date;
			this.quizCount = message.quizCount;
			this.winCount = message.winCount;
			this.lossCount = message.lossCount;
			this.zouCount = message.zouCount;
			this.rewardAmount = message.rewardAmount;
			this.coinType = message.coinType;
			this.status = message.status;
		}

		/**
		 * id
		 */
		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		/**
		 * 用户ID
		 */
		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 日期
		 */
		public Builder date(Long date) {
			this.date = date;
			return this;
		}

		/**
		 * 竞猜次数
		 */
		public Builder quizCount(Integer quizCount) {
			this.quizCount = quizCount;
			return this;
		}

		/**
		 * 猜中次数
		 */
		public Builder winCount(Integer winCount) {
			this.winCount = winCount;
			return this;
		}

		/**
		 * 未中次数
		 */
		public Builder lossCount(Integer lossCount) {
			this.lossCount = lossCount;
			return this;
		}

		/**
		 * 走地次数
		 */
		public Builder zouCount(Integer zouCount) {
			this.zouCount = zouCount;
			return this;
		}

		/**
		 * 奖励金额
		 */
		public Builder rewardAmount(Integer rewardAmount) {
			this.rewardAmount = rewardAmount;
			return this;
		}

		/**
		 * 币种
		 */
		public Builder coinType(Integer coinType) {
			this.coinType = coinType;
			return this;
		}

		/**
		 * 见 PBPwRewardDailyStatus
		 */
		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		/**
		 * Performs no validation, so a builder whose fields are all null still builds an empty
		 * message.
		 */
		@Override public PBPwRewardDaily build() {
			return new PBPwRewardDaily(this);
		}
	}
}
