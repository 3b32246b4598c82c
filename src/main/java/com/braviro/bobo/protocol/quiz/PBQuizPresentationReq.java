/*
 * Wire protobuf request message that pairs a reward id with an optional full PBQuizReward. Both
 * values go in through the two-argument constructor or the Builder. equals and hashCode cover the
 * two fields in tag order, with hashCode cached in the inherited field.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizPresentationReq extends Message {

    public static final Long DEFAULT_REWARDID = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * rewardId and reward.rewardId are separate fields, and nothing here keeps them in agreement.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long rewardId;
    @ProtoField(tag = 2)
    public final PBQuizReward reward;

    public PBQuizPresentationReq(Long rewardId, PBQuizReward reward) {
        this.rewardId = rewardId;
        this.reward = reward;
    }

    private PBQuizPresentationReq(Builder builder) {
        this(builder.rewardId, builder.reward);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBQuizPresentationReq)) return false;
        PBQuizPresentationReq o = (PBQuizPresentationReq) other;
        return equals(rewardId, o.rewardId)
                && equals(reward, o.reward);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For rewardId 5 and reward null, the Long 5 hashes to 5, then 5 * 37 + 0 = 185, which
            // is cached. An all-null request hashes to 0 and is recomputed on every call.
            result = rewardId != null ? rewardId.hashCode() : 0;
            result = result * 37 + (reward != null ? reward.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBQuizPresentationReq> {

        public Long rewardId;
        public PBQuizReward reward;

        public Builder() {
        }

        public Builder(PBQuizPresentationReq message) {
            super(message);
            // A null source message leaves both fields null.
            if (message == null) return;
            this.rewardId = message.rewardId;
            this.reward = message.reward;
        }

        public Builder rewardId(Long rewardId) {
            this.rewardId = rewardId;
            return this;
        }

        public Builder reward(PBQuizReward reward) {
            this.reward = reward;
            return this;
        }

        @Override
        public PBQuizPresentationReq build() {
            return new PBQuizPresentationReq(this);
        }
    }

}
