/*
 * Represents one user's entry on a group ranking as an immutable Wire message: an integer ranking
 * kind, the user, their rank and a reward amount. Values are set on the Builder, whose build()
 * goes through the private constructor and keeps the builder's unknown fields. equals and hashCode
 * both use all four fields.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupRankUser extends Message {

    /**
     * Fallbacks for fields that are null after decoding; no default is declared for user.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_RANK = 0;
    public static final Long DEFAULT_REWARDAMOUNT = 0L;

    private static final long serialVersionUID = 0;
    /**
     * Unsigned 32-bit on the wire but stored in a signed Integer, so numbers above
     * Integer.MAX_VALUE appear negative; rank behaves the same way.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer type;
    @ProtoField(tag = 2)
    public final PBWinUser user;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer rank;
    /**
     * Signed int64, unlike the unsigned fields above, so a negative amount is a valid value here.
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long rewardAmount;

    public PBGroupRankUser(Integer type, PBWinUser user, Integer rank, Long rewardAmount) {
        this.type = type;
        this.user = user;
        this.rank = rank;
        this.rewardAmount = rewardAmount;
    }

    private PBGroupRankUser(Builder builder) {
        this(builder.type, builder.user, builder.rank, builder.rewardAmount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupRankUser)) return false;
        PBGroupRankUser o = (PBGroupRankUser) other;
        return equals(type, o.type)
                && equals(user, o.user)
                && equals(rank, o.rank)
                && equals(rewardAmount, o.rewardAmount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Hash chain with multiplier 37 and nulls as 0: type 1, a null user, rank 3 and
            // rewardAmount 0 give 1, then 37, then 1372, then 50764.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (rank != null ? rank.hashCode() : 0);
            result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupRankUser> {

        public Integer type;
        public PBWinUser user;
        public Integer rank;
        public Long rewardAmount;

        public Builder() {
        }

        /**
         * Copies all four fields and, through super, the unknown fields; a null message yields an
         * empty builder.
         */
        public Builder(PBGroupRankUser message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.user = message.user;
            this.rank = message.rank;
            this.rewardAmount = message.rewardAmount;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder rank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public Builder rewardAmount(Long rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        @Override
        public PBGroupRankUser build() {
            return new PBGroupRankUser(this);
        }
    }
}
