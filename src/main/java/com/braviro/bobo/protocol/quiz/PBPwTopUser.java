/*
 * Represents one row of a quiz leaderboard as a Wire protobuf message. A row holds the board type
 * and rank, the user's quiz counts and rates, coin winnings, whether they quizzed today, award
 * details, a reminder flag and a nested PBWinUser. Tag numbers are not in declaration order and
 * have gaps, so the tags fix the wire layout while the constructor's argument order follows the
 * declarations. A Builder collects the values, and build() passes all twenty through the private
 * constructor and then the public one. equals and hashCode both walk all twenty fields, and
 * hashCode caches its result.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwTopUser extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are only fallbacks for readers of null fields; user has none, because a missing nested
	 * message simply stays null.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_RANK = 0;
	public static final Integer DEFAULT_QUIZCOUNT = 0;
	public static final Integer DEFAULT_WINCOUNT = 0;
	public static final Integer DEFAULT_ZOUCOUNT = 0;
	public static final Integer DEFAULT_LOSSCOUNT = 0;
	public static final Float DEFAULT_WINRATE = 0F;
	public static final Float DEFAULT_PROFITRATE = 0F;
	public static final Long DEFAULT_GENERATEDATE = 0L;
	public static final Long DEFAULT_WINCOINS = 0L;
	public static final Long DEFAULT_GIFTWINCOINS = 0L;
	public static final Boolean DEFAULT_HASQUIZEDTODAY = false;
	public static final Integer DEFAULT_AWARDSCOUNT = 0;
	public static final Boolean DEFAULT_HASAWARD = false;
	public static final Integer DEFAULT_AWARDAMOUNT = 0;
	public static final Integer DEFAULT_COINTYPE = 0;
	public static final String DEFAULT_AWARDNAME = "";
	public static final Boolean DEFAULT_ISREMIND = false;

	/**
	 * id
	 */
	@ProtoField(tag = 10, type = INT64)
	public final Long id;

	/**
	 * 见 PBPwTopType
	 */
	@ProtoField(tag = 11, type = INT32)
	public final Integer type;

	/**
	 * 排名
	 */
	@ProtoField(tag = 4, type = INT32)
	public final Integer rank;

	/**
	 * 竞猜次数
	 */
	@ProtoField(tag = 3, type = INT32)
	public final Integer quizCount;

	/**
	 * 猜中次数
	 */
	@ProtoField(tag = 5, type = INT32)
	public final Integer winCount;

	/**
	 * 走地次数
	 */
	@ProtoField(tag = 6, type = INT32)
	public final Integer zouCount;

	/**
	 * 未中次数
	 */
	@ProtoField(tag = 7, type = INT32)
	public final Integer lossCount;

	/**
	 * 猜中率
	 */
	@ProtoField(tag = 8, type = FLOAT)
	public final Float winRate;

	/**
	 * 盈利率
	 */
	@ProtoField(tag = 9, type = FLOAT)
	public final Float profitRate;

	/**
	 * 数据生成时间
	 */
	@ProtoField(tag = 12, type = INT64)
	public final Long generateDate;

	/**
	 * 盈利金币数
	 */
	@ProtoField(tag = 20, type = INT64)
	public final Long winCoins;

	/**
	 * 盈利礼物币
	 */
	@ProtoField(tag = 21, type = INT64)
	public final Long giftWinCoins;

	/**
	 * 今天是否竞猜过
	 */
	@ProtoField(tag = 22, type = BOOL)
	public final Boolean hasQuizedToday;

	/**
	 * With no scalar type given, Wire encodes this field as a nested PBWinUser message; equals and
	 * hashCode below defer to PBWinUser's own methods, and a null user adds 0 to the hash.
	 */
	@ProtoField(tag = 23)
	public final PBWinUser user;

	/**
	 * 红包数量
	 */
	@ProtoField(tag = 24, type = INT32)
	public final Integer awardsCount;

	/**
	 * 是否中获红包
	 */
	@ProtoField(tag = 25, type = BOOL)
	public final Boolean hasAward;

	/**
	 * 中获红包数量
	 */
	@ProtoField(tag = 26, type = INT32)
	public final Integer awardAmount;

	/**
	 * 币种
	 */
	@ProtoField(tag = 27, type = INT32)
	public final Integer coinType;

	/**
	 * 奖励名称
	 */
	@ProtoField(tag = 28, type = STRING)
	public final String awardName;

	/**
	 * 是否提醒
	 */
	@ProtoField(tag = 30, type = BOOL)
	public final Boolean isRemind;

	/**
	 * Arguments follow declaration order, not tag order: id (tag 10) comes first and rank (tag 4)
	 * comes before quizCount (tag 3), so positional callers must follow this list. Every value is
	 * stored unchecked, and winRate and profitRate are not computed from the counts here.
	 */
	public PBPwTopUser(Long id, Integer type, Integer rank, Integer quizCount, Integer winCount, Integer zouCount, Integer lossCount, Float winRate, Float profitRate, Long generateDate, Long winCoins, Long giftWinCoins, Boolean hasQuizedToday, PBWinUser user, Integer awardsCount, Boolean hasAward, Integer awardAmount, Integer coinType, String awardName, Boolean isRemind) {
		this.id = id;
		this.type = type;
		this.rank = rank;
		this.quizCount = quizCount;
		this.winCount = winCount;
		this.zouCount = zouCount;
		this.lossCount = lossCount;
		this.winRate = winRate;
		this.profitRate = profitRate;
		this.generateDate = generateDate;
		this.winCoins = winCoins;
		this.giftWinCoins = giftWinCoins;
		this.hasQuizedToday = hasQuizedToday;
		this.user = user;
		this.awardsCount = awardsCount;
		this.hasAward = hasAward;
		this.awardAmount = awardAmount;
		this.coinType = coinType;
		this.awardName = awardName;
		this.isRemind = isRemind;
	}

	private PBPwTopUser(Builder builder) {
		this(builder.id, builder.type, builder.rank, builder.quizCount, builder.winCount, builder.zouCount, builder.lossCount, builder.winRate, builder.profitRate, builder.generateDate, builder.winCoins, builder.giftWinCoins, builder.hasQuizedToday, builder.user, builder.awardsCount, builder.hasAward, builder.awardAmount, builder.coinType, builder.awardName, builder.isRemind);
		// Passes the builder to the Wire base class after the public constructor has assigned all
		// twenty fields.
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBPwTopUser)) return false;
		PBPwTopUser other = (PBPwTopUser) o;
		// Compares field by field with null safety; Float fields use Float.equals, so NaN equals
		// NaN and 0.0f differs from -0.0f.
		return equals(id, other.id)
				&& equals(type, other.type)
				&& equals(rank, other.rank)
				&& equals(quizCount, other.quizCount)
				&& equals(winCount, other.winCount)
				&& equals(zouCount, other.zouCount)
				&& equals(lossCount, other.lossCount)
				&& equals(winRate, other.winRate)
				&& equals(profitRate, other.profitRate)
				&& equals(generateDate, other.generateDate)
				&& equals(winCoins, other.winCoins)
				&& equals(giftWinCoins, other.giftWinCoins)
				&& equals(hasQuizedToday, other.hasQuizedToday)
				&& equals(user, other.user)
				&& equals(awardsCount, other.awardsCount)
				&& equals(hasAward, other.hasAward)
				&& equals(awardAmount, other.awardAmount)
				&& equals(coinType, other.coinType)
				&& equals(awardName, other.awardName)
				&& equals(isRemind, other.isRemind);
	}

	@Override public int hashCode() {
		// Uses the cached value unless it is 0; a hash that works out to 0 is recomputed on each
		// call and gives the same result.
		int result = hashCode;
		if (result == 0) {
			// Folds twenty fields with a multiplier of 37 and lets int overflow wrap. For example,
			// a message with only isRemind set to FALSE hashes to 1237, Boolean.FALSE's hash,
			// because every earlier step leaves 0.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (rank != null ? rank.hashCode() : 0);
			result = result * 37 + (quizCount != null ? quizCount.hashCode() : 0);
			result = result * 37 + (winCount != null ? winCount.hashCode() : 0);
			result = result * 37 + (zouCount != null ? zouCount.hashCode() : 0);
			result = result * 37 + (lossCount != null ? lossCount.hashCode() : 0);
			// Float.hashCode works from the float's bit pattern, so 0.0f and -0.0f hash
			// differently, which matches equals above.
			result = result * 37 + (winRate != null ? winRate.hashCode() : 0);
			result = result * 37 + (profitRate != null ? profitRate.hashCode() : 0);
			result = result * 37 + (generateDate != null ? generateDate.hashCode() : 0);
			result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
			result = result * 37 + (giftWinCoins != null ? giftWinCoins.hashCode() : 0);
			result = result * 37 + (hasQuizedToday != null ? hasQuizedToday.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (awardsCount != null ? awardsCount.hashCode() : 0);
			result = result * 37 + (hasAward != null ? hasAward.hashCode() : 0);
			result = result * 37 + (awardAmount != null ? awardAmount.hashCode() : 0);
			result = result * 37 + (coinType != null ? coinType.hashCode() : 0);
			result = result * 37 + (awardName != null ? awardName.hashCode() : 0);
			result = result * 37 + (isRemind != null ? isRemind.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Its public fields mirror the message's fields; the setters return this for chaining, and the
	 * builder can go on being changed and built again after build().
	 */
	public static final class Builder extends Message.Builder<PBPwTopUser> {

		public Long id;
		public Integer type;
		public Integer rank;
		public Integer quizCount;
		public Integer winCount;
		public Integer zouCount;
		public Integer lossCount;
		public Float winRate;
		public Float profitRate;
		public Long generateDate;
		public Long winCoins;
		public Long giftWinCoins;
		public Boolean hasQuizedToday;
		public PBWinUser user;
		public Integer awardsCount;
		public Boolean hasAward;
		public Integer awardAmount;
		public Integer coinType;
		public String awardName;
		public Boolean isRemind;

		public Builder() {
		}

		/**
		 * Copies every field, and copies the nested user by reference, so the builder and the
		 * source message share that PBWinUser; a null message leaves all fields null.
		 */
		public Builder(PBPwTopUser message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.type = message.type;
			this.rank = message.rank;
			this.quizCount = message.quizCount;
			this.winCount = message.winCount;
			this.zouCount = message.zouCount;
			this.lossCount = message.lossCount;
			this.winRate = message.winRate;
			this.profitRate = message.profitRate;
			this.generateDate = message.generateDate;
			this.winCoins = message.winCoins;
			this.giftWinCoins = message.giftWinCoins;
			this.hasQuizedToday = message.hasQuizedToday;
			this.user = message.user;
			this.awardsCount = message.awardsCount;
			this.hasAward = message.hasAward;
			this.awardAmount = message.awardAmount;
			this.coinType = message.coinType;
			this.awardName = message.awardName;
			this.isRemind = message.isRemind;
		}

		/**
		 * id
		 */
		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		/**
		 * 见 PBPwTopType
		 */
		public Builder type(Integer type) {
			// Accepts any Integer, since nothing ties it to a PBPwTopType constant, so unknown
			// board codes pass through unchanged.
			this.type = type;
			return this;
		}

		/**
		 * 排名
		 */
		public Builder rank(Integer rank) {
			this.rank = rank;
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
		 * 走地次数
		 */
		public Builder zouCount(Integer zouCount) {
			this.zouCount = zouCount;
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
		 * 猜中率
		 */
		public Builder winRate(Float winRate) {
			this.winRate = winRate;
			return this;
		}

		/**
		 * 盈利率
		 */
		public Builder profitRate(Float profitRate) {
			this.profitRate = profitRate;
			return this;
		}

		/**
		 * 数据生成时间
		 */
		public Builder generateDate(Long generateDate) {
			this.generateDate = generateDate;
			return this;
		}

		/**
		 * 盈利金币数
		 */
		public Builder winCoins(Long winCoins) {
			this.winCoins = winCoins;
			return this;
		}

		/**
		 * 盈利礼物币
		 */
		public Builder giftWinCoins(Long giftWinCoins) {
			this.giftWinCoins = giftWinCoins;
			return this;
		}

		/**
		 * 今天是否竞猜过
		 */
		public Builder hasQuizedToday(Boolean hasQuizedToday) {
			this.hasQuizedToday = hasQuizedToday;
			return this;
		}

		public Builder user(PBWinUser user) {
			// Unlike the scalar setters, this takes a whole nested message; passing null removes
			// the user from the built row.
			this.user = user;
			return this;
		}

		/**
		 * 红包数量
		 */
		public Builder awardsCount(Integer awardsCount) {
			this.awardsCount = awardsCount;
			return this;
		}

		/**
		 * 是否中获红包
		 */
		public Builder hasAward(Boolean hasAward) {
			this.hasAward = hasAward;
			return this;
		}

		/**
		 * 中获红包数量
		 */
		public Builder awardAmount(Integer awardAmount) {
			// Set independently of awardsCount (tag 24) and hasAward (tag 25); nothing here keeps
			// the three consistent.
			this.awardAmount = awardAmount;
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
		 * 奖励名称
		 */
		public Builder awardName(String awardName) {
			this.awardName = awardName;
			return this;
		}

		/**
		 * 是否提醒
		 */
		public Builder isRemind(Boolean isRemind) {
			this.isRemind = isRemind;
			return this;
		}

		@Override public PBPwTopUser build() {
			// Builds without validating: no field is required, so rank, type or any count may be
			// null in the result.
			return new PBPwTopUser(this);
		}
	}
}
