/*
 * Immutable Wire protobuf record of six values under tags 1 to 6: a Long pwGoalsId, a matchId
 * string, two Integer fields and two Long fields. The nested Builder is declared before the
 * constructors but works the same way: build() copies its public fields into the private
 * constructor, which delegates to the public one in tag order. equals compares all six fields, and
 * hashCode folds them in that same tag order and caches the result on the instance.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwGoals extends Message {
    /**
     * Defaults for each field; no constructor applies them, so a field left unset stays null.
     */
    public static final String DEFAULT_MATCHID = "";
    public static final Integer DEFAULT_AWAYSORE = Integer.valueOf(0);
    public static final Long DEFAULT_HAPPENTIME = Long.valueOf(0);
    public static final Integer DEFAULT_HOMESCORE = Integer.valueOf(0);
    public static final Long DEFAULT_PWGOALSID = Long.valueOf(0);
    public static final Long DEFAULT_UPDATETIME = Long.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order; Wire goes by the tag numbers, so declaration order has
     * no effect on encoding.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer awaySore;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long happenTime;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer homeScore;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String matchId;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long pwGoalsId;
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long updateTime;

    public static final class Builder extends com.squareup.wire.Message.Builder<PBPwGoals> {
        public Integer awaySore;
        public Long happenTime;
        public Integer homeScore;
        public String matchId;
        public Long pwGoalsId;
        public Long updateTime;

        /**
         * With a null message the builder starts empty, as with the no-argument constructor below.
         */
        public Builder(PBPwGoals message) {
            super(message);
            if (message != null) {
                this.pwGoalsId = message.pwGoalsId;
                this.matchId = message.matchId;
                this.homeScore = message.homeScore;
                this.awaySore = message.awaySore;
                this.happenTime = message.happenTime;
                this.updateTime = message.updateTime;
            }
        }

        public Builder() {
        }

        public Builder pwGoalsId(Long pwGoalsId) {
            this.pwGoalsId = pwGoalsId;
            return this;
        }

        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        public Builder homeScore(Integer homeScore) {
            this.homeScore = homeScore;
            return this;
        }

        public Builder awaySore(Integer awaySore) {
            this.awaySore = awaySore;
            return this;
        }

        public Builder happenTime(Long happenTime) {
            this.happenTime = happenTime;
            return this;
        }

        public Builder updateTime(Long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public PBPwGoals build() {
            return new PBPwGoals(this);
        }
    }

    /**
     * Argument order is pwGoalsId, matchId, homeScore, awaySore, happenTime, updateTime, following
     * tags 1 to 6 rather than the field declarations, so positional callers must follow this list.
     */
    public PBPwGoals(Long pwGoalsId, String matchId, Integer homeScore, Integer awaySore, Long happenTime, Long updateTime) {
        this.pwGoalsId = pwGoalsId;
        this.matchId = matchId;
        this.homeScore = homeScore;
        this.awaySore = awaySore;
        this.happenTime = happenTime;
        this.updateTime = updateTime;
    }

    private PBPwGoals(Builder builder) {
        this(builder.pwGoalsId, builder.matchId, builder.homeScore, builder.awaySore, builder.happenTime, builder.updateTime);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBPwGoals)) {
            return false;
        }
        PBPwGoals o = (PBPwGoals) obj;
        return equals(this.pwGoalsId, o.pwGoalsId) && equals(this.matchId, o.matchId)
                && equals(this.homeScore, o.homeScore) && equals(this.awaySore, o.awaySore)
                && equals(this.happenTime, o.happenTime) && equals(this.updateTime, o.updateTime);
    }

    public int hashCode() {
        int result = this.hashCode;
        // A nonzero cached value is returned at once; 0 means not yet computed, so an all-null
        // message recomputes on each call.
        if (result != 0) {
            return result;
        }
        // The local named hashCode shadows the inherited cache field, which is only written
        // through this.hashCode at the end; the locals hashCode and i take turns holding the
        // running total.
        int i;
        // updateTimeHash stays 0 unless updateTime is set.
        int updateTimeHash = 0;
        // The steps give the same chain as ((((h1*37+h2)*37+h3)*37+h4)*37+h5)*37+h6, with a null
        // field counting as 0. Example: only homeScore = 2 set gives 0, 2, 74, 2738, then 101306.
        int hashCode = ((this.pwGoalsId != null ? this.pwGoalsId.hashCode() : 0) * 37) + (this.matchId != null ? this.matchId.hashCode() : 0);
        if (this.homeScore != null) {
            i = this.homeScore.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.awaySore != null) {
            i = this.awaySore.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode * 37) + i;
        if (this.happenTime != null) {
            hashCode = this.happenTime.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i * 37) + hashCode;
        if (this.updateTime != null) {
            updateTimeHash = this.updateTime.hashCode();
        }
        result = (hashCode * 37) + updateTimeHash;
        this.hashCode = result;
        return result;
    }
}
