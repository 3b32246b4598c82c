/*
 * Defines one payout-history record: a reward id, the user id, a date, the profit total, the
 * reward amount, a coin type, a rank, the embedded user message and the total bet amount. Scalar
 * fields declare their wire type explicitly. user omits it because it is a nested message. Records
 * are built through the nine-argument constructor or the chained Builder and build(). Equality and
 * the cached hash cover all nine fields in declaration order.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

/**
 * 派彩历史
 */
public final class PBWinRewardHistory extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied by the constructor, so an unset field stays null.
     */
    public static final Long DEFAULT_WINREWARDID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final Integer DEFAULT_PROFITTOTALAMOUNT = 0;
    public static final Integer DEFAULT_REWARDAMOUNT = 0;
    public static final Integer DEFAULT_COINTYPE = 0;
    public static final Integer DEFAULT_RANK = 0;
    public static final Integer DEFAULT_BETTOTALAMOUNT = 0;

    /**
     * The tag numbers are the field identities on the wire. user is 10 and betTotalAmount is 11,
     * so changing any tag makes encoded records decode into the wrong fields.
     */
    @ProtoField(tag = 1, type = INT64)
    public final Long winRewardId;

    @ProtoField(tag = 2, type = STRING)
    public final String userId;

    /**
     * date is UINT64 while winRewardId is INT64. Both are held as signed Long, so a date above
     * Long.MAX_VALUE would read as negative.
     */
    @ProtoField(tag = 3, type = UINT64)
    public final Long date;

    @ProtoField(tag = 4, type = INT32)
    public final Integer profitTotalAmount;

    @ProtoField(tag = 5, type = INT32)
    public final Integer rewardAmount;

    @ProtoField(tag = 6, type = INT32)
    public final Integer coinType;

    @ProtoField(tag = 7, type = INT32)
    public final Integer rank;

    /**
     * Without a type attribute, this field's encoding follows its Java type, PBWinUser, as an
     * embedded message.
     */
    @ProtoField(tag = 10)
    public final PBWinUser user;

    @ProtoField(tag = 11, type = INT32)
    public final Integer betTotalAmount;

    /**
     * Six of the nine parameters are Integer or Long neighbours, so swapping two amounts compiles
     * silently. The order here is the order build() relies on.
     */
    public PBWinRewardHistory(Long winRewardId, String userId, Long date, Integer profitTotalAmount, Integer rewardAmount, Integer coinType, Integer rank, PBWinUser user, Integer betTotalAmount) {
        this.winRewardId = winRewardId;
        this.userId = userId;
        this.date = date;
        this.profitTotalAmount = profitTotalAmount;
        this.rewardAmount = rewardAmount;
        this.coinType = coinType;
        this.rank = rank;
        this.user = user;
        this.betTotalAmount = betTotalAmount;
    }

    private PBWinRewardHistory(Builder builder) {
        // The arguments must stay in constructor order, with user eighth and betTotalAmount last.
        this(builder.winRewardId, builder.userId, builder.date, builder.profitTotalAmount, builder.rewardAmount, builder.coinType, builder.rank, builder.user, builder.betTotalAmount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinRewardHistory)) return false;
        PBWinRewardHistory o = (PBWinRewardHistory) other;
        return equals(winRewardId, o.winRewardId)
                && equals(userId, o.userId)
                && equals(date, o.date)
                && equals(profitTotalAmount, o.profitTotalAmount)
                && equals(rewardAmount, o.rewardAmount)
                && equals(coinType, o.coinType)
                && equals(rank, o.rank)
                && equals(user, o.user)
                && equals(betTotalAmount, o.betTotalAmount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Nine terms are folded with multiplier 37 in declaration order, so the cached result
            // depends on that order. Example: only rank 3 set gives 3 after the rank step, then
            // 3*37 = 111, then 111*37 = 4107.
            result = winRewardId != null ? winRewardId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (profitTotalAmount != null ? profitTotalAmount.hashCode() : 0);
            result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
            result = result * 37 + (coinType != null ? coinType.hashCode() : 0);
            result = result * 37 + (rank != null ? rank.hashCode() : 0);
            // The nested user message adds its own hashCode, so the record's hash changes with
            // every field of the user.
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (betTotalAmount != null ? betTotalAmount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinRewardHistory> {

        public Long winRewardId;
        public String userId;
        public Long date;
        public Integer profitTotalAmount;
        public Integer rewardAmount;
        public Integer coinType;
        public Integer rank;
        public PBWinUser user;
        public Integer betTotalAmount;

        public Builder() {
        }

        public Builder(PBWinRewardHistory message) {
            super(message);
            // A null source yields a builder with all nine fields null.
            if (message == null) return;
            this.winRewardId = message.winRewardId;
            this.userId = message.userId;
            this.date = message.date;
            this.profitTotalAmount = message.profitTotalAmount;
            this.rewardAmount = message.rewardAmount;
            this.coinType = message.coinType;
            this.rank = message.rank;
            // The nested user message is assigned by reference, not rebuilt.
            this.user = message.user;
            this.betTotalAmount = message.betTotalAmount;
        }

        public Builder winRewardId(Long winRewardId) {
            this.winRewardId = winRewardId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder profitTotalAmount(Integer profitTotalAmount) {
            this.profitTotalAmount = profitTotalAmount;
            return this;
        }

        public Builder rewardAmount(Integer rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder coinType(Integer coinType) {
            this.coinType = coinType;
            return this;
        }

        public Builder rank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder betTotalAmount(Integer betTotalAmount) {
            this.betTotalAmount = betTotalAmount;
            return this;
        }

        /**
         * Each build() creates a new record through the private constructor and its setBuilder
         * call.
         */
        @Override
        public PBWinRewardHistory build() {
            return new PBWinRewardHistory(this);
        }
    }
}
