/*
 * Immutable Wire message that records one view: a view id, the viewing user, a masterUserId, the
 * match, group and quiz ids, the embedded user quiz message, the cost, the view date and a
 * transaction id. It is built either through the ten-argument constructor or through the Builder,
 * whose chained setters fill public fields that build() hands to the private constructor. equals
 * and hashCode cover all ten fields, including the nested userQuiz, whose own equals and hashCode
 * are used. The hash is cached after it is first computed.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwView extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Unset fields stay null, and these constants supply a fallback for each field. userQuiz has
     * no constant because it is a nested message.
     */
    public static final Long DEFAULT_PWVIEWID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_MASTERUSERID = "";
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final Long DEFAULT_QUIZID = 0L;
    public static final Long DEFAULT_COST = 0L;
    public static final Long DEFAULT_VIEWDATE = 0L;
    public static final Long DEFAULT_TRANSID = 0L;

    /**
     * 查看标识
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long pwViewId;

    /**
     * 用户Id
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;

    /**
     * Tag 3 is the wire number for masterUserId. Tags 1 to 10 are each used once and must not be
     * renumbered or reused.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String masterUserId;

    /**
     * 赛事Id
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String matchId;

    /**
     * 组Id
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String groupId;

    /**
     * 竞猜Id
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long quizId;

    /**
     * 用户竞猜
     */
    @ProtoField(tag = 7)
    public final PBPwUserQuiz userQuiz;

    /**
     * 查看费用
     */
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long cost;

    /**
     * 查看日期
     */
    @ProtoField(tag = 9, type = Datatype.INT64)
    public final Long viewDate;

    /**
     * 事务标识
     */
    @ProtoField(tag = 10, type = Datatype.INT64)
    public final Long transId;

    /**
     * Stores the arguments as given, with no checks. Any of them may be null, which leaves that
     * field unset.
     */
    public PBPwView(Long pwViewId, String userId, String masterUserId, String matchId, String groupId, Long quizId, PBPwUserQuiz userQuiz, Long cost, Long viewDate, Long transId) {
        this.pwViewId = pwViewId;
        this.userId = userId;
        this.masterUserId = masterUserId;
        this.matchId = matchId;
        this.groupId = groupId;
        this.quizId = quizId;
        this.userQuiz = userQuiz;
        this.cost = cost;
        this.viewDate = viewDate;
        this.transId = transId;
    }

    /**
     * Delegates to the public constructor, then calls setBuilder so the base Message can pick up
     * state held by the builder, such as unknown fields.
     */
    private PBPwView(Builder builder) {
        this(builder.pwViewId, builder.userId, builder.masterUserId, builder.matchId, builder.groupId, builder.quizId, builder.userQuiz, builder.cost, builder.viewDate, builder.transId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBPwView)) return false;
        PBPwView o = (PBPwView) other;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        // userQuiz is compared through PBPwUserQuiz's own equals.
        return equals(pwViewId, o.pwViewId)
                && equals(userId, o.userId)
                && equals(masterUserId, o.masterUserId)
                && equals(matchId, o.matchId)
                && equals(groupId, o.groupId)
                && equals(quizId, o.quizId)
                && equals(userQuiz, o.userQuiz)
                && equals(cost, o.cost)
                && equals(viewDate, o.viewDate)
                && equals(transId, o.transId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means the hash has not been computed. Each step multiplies the running value by 37
        // and adds the next field's hash, or 0 for null, and int overflow wraps around. For
        // example, pwViewId 3L alone starts at 3 and is then multiplied by 37 nine more times for
        // the null fields.
        if (result == 0) {
            result = pwViewId != null ? pwViewId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (masterUserId != null ? masterUserId.hashCode() : 0);
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (quizId != null ? quizId.hashCode() : 0);
            result = result * 37 + (userQuiz != null ? userQuiz.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (viewDate != null ? viewDate.hashCode() : 0);
            result = result * 37 + (transId != null ? transId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwView> {

        public Long pwViewId;
        public String userId;
        public String masterUserId;
        public String matchId;
        public String groupId;
        public Long quizId;
        public PBPwUserQuiz userQuiz;
        public Long cost;
        public Long viewDate;
        public Long transId;

        public Builder() {
        }

        public Builder(PBPwView message) {
            super(message);
            // With a null message, all ten builder fields stay null.
            if (message == null) return;
            this.pwViewId = message.pwViewId;
            this.userId = message.userId;
            this.masterUserId = message.masterUserId;
            this.matchId = message.matchId;
            this.groupId = message.groupId;
            this.quizId = message.quizId;
            // Copies the reference to the nested message, so the builder and the source message
            // share the same PBPwUserQuiz object.
            this.userQuiz = message.userQuiz;
            this.cost = message.cost;
            this.viewDate = message.viewDate;
            this.transId = message.transId;
        }

        /**
         * 查看标识
         */
        public Builder pwViewId(Long pwViewId) {
            this.pwViewId = pwViewId;
            return this;
        }

        /**
         * 用户Id
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder masterUserId(String masterUserId) {
            this.masterUserId = masterUserId;
            return this;
        }

        /**
         * 赛事Id
         */
        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * 组Id
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * 竞猜Id
         */
        public Builder quizId(Long quizId) {
            this.quizId = quizId;
            return this;
        }

        /**
         * 用户竞猜
         */
        public Builder userQuiz(PBPwUserQuiz userQuiz) {
            this.userQuiz = userQuiz;
            return this;
        }

        /**
         * 查看费用
         */
        public Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        /**
         * 查看日期
         */
        public Builder viewDate(Long viewDate) {
            this.viewDate = viewDate;
            return this;
        }

        /**
         * 事务标识
         */
        public Builder transId(Long transId) {
            this.transId = transId;
            return this;
        }

        /**
         * Each call builds a new message from the builder's current values, so the builder can be
         * changed and built again.
         */
        @Override
        public PBPwView build() {
            return new PBPwView(this);
        }
    }
}
