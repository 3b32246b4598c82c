/*
 * Defines the request message for listing quiz matches, filtered by group id, match id and sport
 * type. Values enter through the public constructor or the Builder's chained setters followed by
 * build(). All three fields take part in equality and in the cached hash.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 获取竞猜比赛列表请求
 */
public final class PBWinQuizListQuizMatchReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_MATCHID = "";
    /**
     * sportType is a signed INT32 on the wire, unlike the UINT32 paging fields of the user-record
     * query. The default of 0 is not applied by the constructor.
     */
    public static final Integer DEFAULT_SPORTTYPE = 0;

    /**
     * 分组id
     */
    @ProtoField(tag = 1, type = STRING)
    public final String groupId;

    /**
     * 比赛id
     */
    @ProtoField(tag = 2, type = STRING)
    public final String matchId;

    /**
     * 运动类型
     */
    @ProtoField(tag = 3, type = INT32)
    public final Integer sportType;

    /**
     * groupId and matchId are both strings in adjacent positions, so swapping them still compiles;
     * build() keeps the declared order.
     */
    public PBWinQuizListQuizMatchReq(String groupId, String matchId, Integer sportType) {
        this.groupId = groupId;
        this.matchId = matchId;
        this.sportType = sportType;
    }

    private PBWinQuizListQuizMatchReq(Builder builder) {
        this(builder.groupId, builder.matchId, builder.sportType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinQuizListQuizMatchReq)) return false;
        PBWinQuizListQuizMatchReq o = (PBWinQuizListQuizMatchReq) other;
        return equals(groupId, o.groupId)
                && equals(matchId, o.matchId)
                && equals(sportType, o.sportType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: groupId null, matchId null and sportType 1 give 0, then 0, then 0*37 + 1 =
            // 1. Because 0 is the not-computed marker, an all-null message is rehashed on every
            // call.
            result = groupId != null ? groupId.hashCode() : 0;
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (sportType != null ? sportType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinQuizListQuizMatchReq> {

        public String groupId;
        public String matchId;
        public Integer sportType;

        public Builder() {
        }

        public Builder(PBWinQuizListQuizMatchReq message) {
            super(message);
            // A null message leaves every field null.
            if (message == null) return;
            this.groupId = message.groupId;
            this.matchId = message.matchId;
            this.sportType = message.sportType;
        }

        /**
         * 分组id
         */
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * 比赛id
         */
        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * 运动类型
         */
        public Builder sportType(Integer sportType) {
            this.sportType = sportType;
            return this;
        }

        @Override
        public PBWinQuizListQuizMatchReq build() {
            return new PBWinQuizListQuizMatchReq(this);
        }
    }
}
