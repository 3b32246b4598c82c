/*
 * Models a paged match-list query filtered by date, match id and team names as an immutable Wire
 * protobuf message. Tags 1 to 3 carry date and paging, and tags 10 to 12 carry the id and team
 * filters, the same numbers PBPwListHistoryMatchReq uses for those six fields. A Builder collects
 * the values, and build() passes them through the private constructor to the public one and then
 * to the Message base class. equals and hashCode compare or fold the same six fields in the same
 * order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询赛程列表
 */
public final class PBPwListMatchReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Nothing here applies these defaults; an unset builder field stays null in the message, and
     * all six defaults are empty strings or zero.
     */
    public static final String DEFAULT_DATE = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_HOMETEAMNAME = "";
    public static final String DEFAULT_AWAYTEAMNAME = "";

    /**
     * 日期
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String date;

    /**
     * 偏移量
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;

    /**
     * 返回数量限制
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * 赛程ID
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String matchId;

    /**
     * 主队名称
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String homeTeamName;

    /**
     * 客队名称
     */
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String awayTeamName;

    /**
     * Stores arguments unchecked. offset and limit are UINT32 on the wire held in signed Integer,
     * so values above 2147483647 appear negative.
     */
    public PBPwListMatchReq(String date, Integer offset, Integer limit, String matchId, String homeTeamName, String awayTeamName) {
        this.date = date;
        this.offset = offset;
        this.limit = limit;
        this.matchId = matchId;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }

    private PBPwListMatchReq(Builder builder) {
        // Four of the six arguments are String, namely date, matchId, homeTeamName and
        // awayTeamName, so the order must mirror the public constructor exactly; a mix-up would
        // compile and exchange filters.
        this(builder.date, builder.offset, builder.limit, builder.matchId, builder.homeTeamName, builder.awayTeamName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPwListMatchReq)) return false;
        PBPwListMatchReq other = (PBPwListMatchReq) o;
        return equals(date, other.date)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(matchId, other.matchId)
                && equals(homeTeamName, other.homeTeamName)
                && equals(awayTeamName, other.awayTeamName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with only limit = 10 set: 0 for date, 0 * 37 + 0 = 0 for offset, 0 * 37 + 10
            // = 10 for limit, then 370, 13690 and 506530 for the three null fields after it.
            // 506530 is then cached.
            result = (date != null ? date.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (homeTeamName != null ? homeTeamName.hashCode() : 0);
            result = result * 37 + (awayTeamName != null ? awayTeamName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwListMatchReq> {

        public String date;
        public Integer offset;
        public Integer limit;
        public String matchId;
        public String homeTeamName;
        public String awayTeamName;

        public Builder() {
        }

        /**
         * super(message) runs before the null check; a null source leaves every field null.
         */
        public Builder(PBPwListMatchReq message) {
            super(message);
            if (message == null) return;
            this.date = message.date;
            this.offset = message.offset;
            this.limit = message.limit;
            this.matchId = message.matchId;
            this.homeTeamName = message.homeTeamName;
            this.awayTeamName = message.awayTeamName;
        }

        /**
         * 日期
         */
        public Builder date(String date) {
            this.date = date;
            return this;
        }

        /**
         * 偏移量
         */
        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 返回数量限制
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * 赛程ID
         */
        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * 主队名称
         */
        public Builder homeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
            return this;
        }

        /**
         * 客队名称
         */
        public Builder awayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
            return this;
        }

        /**
         * No validation is done: date, offset and limit may all be missing and the message still
         * builds.
         */
        @Override
        public PBPwListMatchReq build() {
            return new PBPwListMatchReq(this);
        }
    }

}
