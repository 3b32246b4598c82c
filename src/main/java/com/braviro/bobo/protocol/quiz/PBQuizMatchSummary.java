/*
 * Immutable Wire protobuf message describing one match's quiz within a group: the match and group,
 * per-outcome counts, total count and amount, the group owner, calculation and cancel state, and
 * the rule text. Instances come from the nineteen-argument constructor or from the nested Builder.
 * The Builder's build() hands its public fields to a private constructor, which delegates to the
 * public one and then attaches the builder to the base class. equals and hashCode both cover all
 * nineteen fields in the same order, and hashCode caches its result in a field inherited from
 * Message.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Field tags run 1–9, 12–15, 20–24 and 30. The tag, not the declaration order or name, identifies
 * a field in encoded bytes, so changing a tag breaks decoding between peers that use different
 * numbers.
 */
public final class PBQuizMatchSummary extends Message {

    /**
     * Defaults named after the fields below. Neither constructor nor Builder applies them, so any
     * field left unset stays null on the message instead of taking these values.
     */
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_GROUPOWNERID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHDATE = "";
    public static final String DEFAULT_CANCELMEMO = "";
    public static final String DEFAULT_RULE = "";
    public static final Integer DEFAULT_QUIZRESULT = 0;
    public static final Integer DEFAULT_HOMEWINCOUNT = 0;
    public static final Integer DEFAULT_DRAWWINCOUNT = 0;
    public static final Integer DEFAULT_AWAYWINCOUNT = 0;
    public static final Integer DEFAULT_TOTALCOUNT = 0;
    public static final Long DEFAULT_TOTALAMOUNT = 0L;
    public static final Boolean DEFAULT_ISCALCULATED = false;
    public static final Boolean DEFAULT_ISCANCEL = false;
    public static final Integer DEFAULT_CANCELREASON = 0;
    public static final Long DEFAULT_CALCULATEDATE = 0L;
    private static final long serialVersionUID = 0L;
    /** 赛事id */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String matchId;
    /**
     * No Datatype is given because the field is itself a message type. It is encoded as a nested
     * message and compared through PBMatch's own equals and hashCode.
     */
    @ProtoField(tag = 2)
    public final PBMatch match;
    /** 群组Id */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String groupId;
    /** 投注结果 */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer quizResult;
    /**
     * homeWinCount, drawWinCount and awayWinCount are stored independently of totalCount. Nothing
     * in this class checks that the three add up to it or that any of them is non-negative.
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer homeWinCount;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer drawWinCount;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer awayWinCount;
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer totalCount;
    /**
     * INT64 on the wire, held as a boxed Long so that null can stand for a field that was never
     * set.
     */
    @ProtoField(tag = 9, type = Datatype.INT64)
    public final Long totalAmount;
    /** 群主Id */
    @ProtoField(tag = 12, type = Datatype.STRING)
    public final String groupOwnerId;
    /** 群主信息 */
    @ProtoField(tag = 13)
    public final PBWinUser groupOwnerUser;
    /** 群信息 */
    @ProtoField(tag = 14)
    public final PBGroup group;
    /** 赛事日期 */
    @ProtoField(tag = 15, type = Datatype.STRING)
    public final String matchDate;
    /** 是否已计算 */
    @ProtoField(tag = 20, type = Datatype.BOOL)
    public final Boolean isCalculated;
    /** 是否已取消 */
    @ProtoField(tag = 21, type = Datatype.BOOL)
    public final Boolean isCancel;
    /** 取消原因 */
    @ProtoField(tag = 22, type = Datatype.INT32)
    public final Integer cancelReason;
    /** 取消备注 */
    @ProtoField(tag = 23, type = Datatype.STRING)
    public final String cancelMemo;
    /** 计算时间 */
    @ProtoField(tag = 24, type = Datatype.INT64)
    public final Long calculateDate;
    /** 投注规则 */
    @ProtoField(tag = 30, type = Datatype.STRING)
    public final String rule;

    /**
     * Stores each argument as given, with no null check or default substitution. The parameter
     * order follows the tag order and must stay aligned with the argument list in the private
     * constructor, since several neighbours share a type and a swap would still compile.
     */
    public PBQuizMatchSummary(String matchId, PBMatch match, String groupId,
                              Integer quizResult, Integer homeWinCount, Integer drawWinCount, Integer awayWinCount, Integer totalCount,
                              Long totalAmount, String groupOwnerId, PBWinUser groupOwnerUser, PBGroup group, String matchDate,
                              Boolean isCalculated, Boolean isCancel, Integer cancelReason, String cancelMemo,
                              Long calculateDate, String rule) {
        this.matchId = matchId;
        this.match = match;
        this.groupId = groupId;
        this.quizResult = quizResult;
        this.homeWinCount = homeWinCount;
        this.drawWinCount = drawWinCount;
        this.awayWinCount = awayWinCount;
        this.totalCount = totalCount;
        this.totalAmount = totalAmount;
        this.groupOwnerId = groupOwnerId;
        this.groupOwnerUser = groupOwnerUser;
        this.group = group;
        this.matchDate = matchDate;
        this.isCalculated = isCalculated;
        this.isCancel = isCancel;
        this.cancelReason = cancelReason;
        this.cancelMemo = cancelMemo;
        this.calculateDate = calculateDate;
        this.rule = rule;
    }

    /**
     * Reached only from Builder.build(). It delegates all assignment to the public constructor, so
     * there is one place that sets fields.
     */
    private PBQuizMatchSummary(Builder builder) {
        this(builder.matchId, builder.match, builder.groupId, builder.quizResult, builder.homeWinCount,
                builder.drawWinCount, builder.awayWinCount, builder.totalCount, builder.totalAmount,
                builder.groupOwnerId, builder.groupOwnerUser, builder.group, builder.matchDate, builder.isCalculated,
                builder.isCancel, builder.cancelReason, builder.cancelMemo, builder.calculateDate, builder.rule);
        // Runs after this(...) because Java requires delegation to come first. It passes the
        // builder to the Wire base class so that whatever state the base builder holds is attached
        // to this message.
        setBuilder(builder);
    }

    /**
     * Equality covers exactly the nineteen declared fields, each compared with the base class's
     * two-argument equals helper. Nested PBMatch, PBWinUser and PBGroup values therefore compare
     * by their own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check. The class is final, so no subclass can break symmetry.
        if (!(other instanceof PBQuizMatchSummary)) return false;
        PBQuizMatchSummary o = (PBQuizMatchSummary) other;
        return equals(matchId, o.matchId)
                && equals(match, o.match)
                && equals(groupId, o.groupId)
                && equals(quizResult, o.quizResult)
                && equals(homeWinCount, o.homeWinCount)
                && equals(drawWinCount, o.drawWinCount)
                && equals(awayWinCount, o.awayWinCount)
                && equals(totalCount, o.totalCount)
                && equals(totalAmount, o.totalAmount)
                && equals(groupOwnerId, o.groupOwnerId)
                && equals(groupOwnerUser, o.groupOwnerUser)
                && equals(group, o.group)
                && equals(matchDate, o.matchDate)
                && equals(isCalculated, o.isCalculated)
                && equals(isCancel, o.isCancel)
                && equals(cancelReason, o.cancelReason)
                && equals(cancelMemo, o.cancelMemo)
                && equals(calculateDate, o.calculateDate)
                && equals(rule, o.rule);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field serves both as the cache and as the "not computed" marker:
        // 0 means compute. A message whose real hash is 0, such as one with all nineteen fields
        // null, repeats the work on every call.
        int result = hashCode;
        if (result == 0) {
            // Folds fields as result * 37 + fieldHash in the same order equals compares them, with
            // int overflow wrapping silently and a null field adding 0. For example, matchId "a"
            // (hash 97) and match null give 97 * 37 + 0 = 3589 before groupId is added.
            result = matchId != null ? matchId.hashCode() : 0;
            result = result * 37 + (match != null ? match.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (quizResult != null ? quizResult.hashCode() : 0);
            result = result * 37 + (homeWinCount != null ? homeWinCount.hashCode() : 0);
            result = result * 37 + (drawWinCount != null ? drawWinCount.hashCode() : 0);
            result = result * 37 + (awayWinCount != null ? awayWinCount.hashCode() : 0);
            result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
            result = result * 37 + (totalAmount != null ? totalAmount.hashCode() : 0);
            result = result * 37 + (groupOwnerId != null ? groupOwnerId.hashCode() : 0);
            result = result * 37 + (groupOwnerUser != null ? groupOwnerUser.hashCode() : 0);
            result = result * 37 + (group != null ? group.hashCode() : 0);
            result = result * 37 + (matchDate != null ? matchDate.hashCode() : 0);
            result = result * 37 + (isCalculated != null ? isCalculated.hashCode() : 0);
            result = result * 37 + (isCancel != null ? isCancel.hashCode() : 0);
            result = result * 37 + (cancelReason != null ? cancelReason.hashCode() : 0);
            result = result * 37 + (cancelMemo != null ? cancelMemo.hashCode() : 0);
            result = result * 37 + (calculateDate != null ? calculateDate.hashCode() : 0);
            result = result * 37 + (rule != null ? rule.hashCode() : 0);
            // All fields are final, so the cached value cannot go out of date once stored.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable assembler for PBQuizMatchSummary. Its public fields may be set directly or through
     * the setters, which overwrite the field and return this for chaining.
     */
    public static final class Builder extends Message.Builder<PBQuizMatchSummary> {

        /**
         * Every field starts null in a fresh Builder. build() reads the fields at call time and
         * the message copies the references into final fields, so later edits here do not change
         * messages already built.
         */
        public String matchId;
        public PBMatch match;
        public String groupId;
        public Integer quizResult;
        public Integer homeWinCount;
        public Integer drawWinCount;
        public Integer awayWinCount;
        public Integer totalCount;
        public Long totalAmount;
        public String groupOwnerId;
        public PBWinUser groupOwnerUser;
        public PBGroup group;
        public String matchDate;
        public Boolean isCalculated;
        public Boolean isCancel;
        public Integer cancelReason;
        public String cancelMemo;
        public Long calculateDate;
        public String rule;

        public Builder() {
        }

        /**
         * Starts from an existing message by copying each field reference, so nested messages are
         * shared rather than duplicated.
         */
        public Builder(PBQuizMatchSummary message) {
            super(message);
            // With a null message the copies are skipped, and every field keeps its null start.
            if (message == null) return;
            this.matchId = message.matchId;
            this.match = message.match;
            this.groupId = message.groupId;
            this.quizResult = message.quizResult;
            this.homeWinCount = message.homeWinCount;
            this.drawWinCount = message.drawWinCount;
            this.awayWinCount = message.awayWinCount;
            this.totalCount = message.totalCount;
            this.totalAmount = message.totalAmount;
            this.groupOwnerId = message.groupOwnerId;
            this.groupOwnerUser = message.groupOwnerUser;
            this.group = message.group;
            this.matchDate = message.matchDate;
            this.isCalculated = message.isCalculated;
            this.isCancel = message.isCancel;
            this.cancelReason = message.cancelReason;
            this.cancelMemo = message.cancelMemo;
            this.calculateDate = message.calculateDate;
            this.rule = message.rule;
        }

        /** 赛事id */
        public Builder matchId(String matchId) {
            // Setters accept null, which clears the field. None of them validate, and the last
            // value set before build() wins.
            this.matchId = matchId;
            return this;
        }

        public Builder match(PBMatch match) {
            this.match = match;
            return this;
        }

        /** 群组Id */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /** 投注结果 */
        public Builder quizResult(Integer quizResult) {
            this.quizResult = quizResult;
            return this;
        }

        public Builder homeWinCount(Integer homeWinCount) {
            this.homeWinCount = homeWinCount;
            return this;
        }

        public Builder drawWinCount(Integer drawWinCount) {
            this.drawWinCount = drawWinCount;
            return this;
        }

        public Builder awayWinCount(Integer awayWinCount) {
            this.awayWinCount = awayWinCount;
            return this;
        }

        public Builder totalCount(Integer totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder totalAmount(Long totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        /** 群主Id */
        public Builder groupOwnerId(String groupOwnerId) {
            this.groupOwnerId = groupOwnerId;
            return this;
        }

        /** 群主信息 */
        public Builder groupOwnerUser(PBWinUser groupOwnerUser) {
            this.groupOwnerUser = groupOwnerUser;
            return this;
        }

        /** 群信息 */
        public Builder group(PBGroup group) {
            this.group = group;
            return this;
        }

        /** 赛事日期 */
        public Builder matchDate(String matchDate) {
            this.matchDate = matchDate;
            return this;
        }

        /** 是否已计算 */
        public Builder isCalculated(Boolean isCalculated) {
            // The calculation and cancel fields are set independently. The builder does not
            // require cancelReason or cancelMemo when isCancel is true, nor calculateDate when
            // isCalculated is true.
            this.isCalculated = isCalculated;
            return this;
        }

        /** 是否已取消 */
        public Builder isCancel(Boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        /** 取消原因 */
        public Builder cancelReason(Integer cancelReason) {
            this.cancelReason = cancelReason;
            return this;
        }

        /** 取消备注 */
        public Builder cancelMemo(String cancelMemo) {
            this.cancelMemo = cancelMemo;
            return this;
        }

        /** 计算时间 */
        public Builder calculateDate(Long calculateDate) {
            this.calculateDate = calculateDate;
            return this;
        }

        /** 投注规则 */
        public Builder rule(String rule) {
            this.rule = rule;
            return this;
        }

        /**
         * Applies no required-field check, so a summary missing any field, even matchId, still
         * builds. Each call returns a new message, and the builder can be edited and built again.
         */
        @Override
        public PBQuizMatchSummary build() {
            return new PBQuizMatchSummary(this);
        }
    }

}
