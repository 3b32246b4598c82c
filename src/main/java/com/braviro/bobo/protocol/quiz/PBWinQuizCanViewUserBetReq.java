/*
 * Defines the request message that asks whether one user may view another user's bet details
 * within a group. It carries three string fields: the requesting user, the group, and the quiz
 * user whose bets would be viewed. The message is built either through the public constructor or
 * through the chained Builder and build(). Equality and the cached hash both use all three fields
 * in that order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Quiz 判断用户能否查看下注明细请求
 */
public final class PBWinQuizCanViewUserBetReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_QUIZUSERID = "";

    /**
     * 请求的用户id
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * 分组id
     */
    @ProtoField(tag = 2, type = STRING)
    public final String groupId;

    /**
     * 竞猜的用户id
     */
    @ProtoField(tag = 3, type = STRING)
    public final String quizUserId;

    /**
     * userId and quizUserId have the same type, so swapping these arguments still compiles but
     * reverses who is viewing whom.
     */
    public PBWinQuizCanViewUserBetReq(String userId, String groupId, String quizUserId) {
        this.userId = userId;
        this.groupId = groupId;
        this.quizUserId = quizUserId;
    }

    private PBWinQuizCanViewUserBetReq(Builder builder) {
        this(builder.userId, builder.groupId, builder.quizUserId);
        // The builder is passed to the base only after the three fields are assigned from it.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinQuizCanViewUserBetReq)) return false;
        PBWinQuizCanViewUserBetReq o = (PBWinQuizCanViewUserBetReq) other;
        return equals(userId, o.userId)
                && equals(groupId, o.groupId)
                && equals(quizUserId, o.quizUserId);
    }

    @Override
    public int hashCode() {
        // The cached value is recomputed while it is 0. Example: all three fields null hash to 0,
        // so the loop runs again on each call. Only userId "a" (hash 97) gives 97*37*37 = 132793.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (quizUserId != null ? quizUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinQuizCanViewUserBetReq> {

        public String userId;
        public String groupId;
        public String quizUserId;

        public Builder() {
        }

        public Builder(PBWinQuizCanViewUserBetReq message) {
            super(message);
            // A null message yields an empty builder rather than an error.
            if (message == null) return;
            this.userId = message.userId;
            this.groupId = message.groupId;
            this.quizUserId = message.quizUserId;
        }

        /**
         * 请求的用户id
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 分组id
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * 竞猜的用户id
         */
        public Builder quizUserId(String quizUserId) {
            this.quizUserId = quizUserId;
            return this;
        }

        @Override
        public PBWinQuizCanViewUserBetReq build() {
            // Each build() creates a new message, so the builder can be changed and built again
            // without affecting earlier results.
            return new PBWinQuizCanViewUserBetReq(this);
        }
    }
}
