/*
 * Holds the filters and paging values of a history match-list query as an immutable Wire protobuf
 * message with nine optional fields. A caller fills the public Builder fields, directly or through
 * the chainable setters, then calls build(). build() passes those fields to the private
 * constructor and on to the public one, after which setBuilder gives the builder to the Message
 * base class. The tag numbers in the ProtoField annotations, not the Java field order, identify
 * each value in encoded data: tags 1 to 6 carry date, paging, ordering and flags, and tags 10 to
 * 12 carry the match and team filters.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询历史赛程列表请求
 */
public final class PBPwListHistoryMatchReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class applies these defaults: a field never set on the builder stays null in
     * the built message, and a caller that treats null as absent can substitute the matching
     * constant.
     */
    public static final String DEFAULT_DATE = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    /**
     * orderType is the only field whose default is not zero, false or empty, so substituting the
     * default for a null orderType yields 1 rather than 0.
     */
    public static final Integer DEFAULT_ORDERTYPE = 1;
    public static final Boolean DEFAULT_ISDESC = false;
    public static final Boolean DEFAULT_ISOPEN = false;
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
     * 排序方式
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer orderType;

    /**
     * 升序 false / 降序 true
     */
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean isDesc;

    /**
     * Tags 7 to 9 are not used in this class; the existing numbers must stay as they are for
     * already encoded messages to keep decoding into the same fields.
     */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean isOpen;

    /**
     * 赛程 id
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
     * Stores each argument as given, including null, with no range or format check. offset, limit
     * and orderType are UINT32 on the wire but signed Integer here, so a value above 2147483647
     * comes back negative.
     */
    public PBPwListHistoryMatchReq(String date, Integer offset, Integer limit, Integer orderType, Boolean isDesc, Boolean isOpen, String matchId, String homeTeamName, String awayTeamName) {
        this.date = date;
        this.offset = offset;
        this.limit = limit;
        this.orderType = orderType;
        this.isDesc = isDesc;
        this.isOpen = isOpen;
        this.matchId = matchId;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }

    private PBPwListHistoryMatchReq(Builder builder) {
        // The argument order must match the public constructor exactly. offset, limit and
        // orderType are all Integer, and isDesc and isOpen are both Boolean, so swapping
        // neighbours would still compile.
        this(builder.date, builder.offset, builder.limit, builder.orderType, builder.isDesc, builder.isOpen, builder.matchId, builder.homeTeamName, builder.awayTeamName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPwListHistoryMatchReq)) return false;
        PBPwListHistoryMatchReq other = (PBPwListHistoryMatchReq) o;
        // Only the nine declared fields are compared, in the same order hashCode folds them, so
        // two messages built differently but holding equal values are equal.
        return equals(date, other.date)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(orderType, other.orderType)
                && equals(isDesc, other.isDesc)
                && equals(isOpen, other.isOpen)
                && equals(matchId, other.matchId)
                && equals(homeTeamName, other.homeTeamName)
                && equals(awayTeamName, other.awayTeamName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the nine fields left to right as result * 37 + fieldHash, with null counting
            // as 0. Example: with only offset = 2 set, the value is 2 after offset, then seven
            // more multiplications by 37. 2 * 37^7 exceeds int range, so the stored value is the
            // wrapped int result.
            result = (date != null ? date.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
            result = result * 37 + (isDesc != null ? isDesc.hashCode() : 0);
            result = result * 37 + (isOpen != null ? isOpen.hashCode() : 0);
            result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (homeTeamName != null ? homeTeamName.hashCode() : 0);
            result = result * 37 + (awayTeamName != null ? awayTeamName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder's fields are public and mutable, so they can be edited directly as well as
     * through the setters. build() takes their current values, so one builder can produce several
     * messages, and later edits do not reach earlier messages.
     */
    public static final class Builder extends Message.Builder<PBPwListHistoryMatchReq> {

        public String date;
        public Integer offset;
        public Integer limit;
        public Integer orderType;
        public Boolean isDesc;
        public Boolean isOpen;
        public String matchId;
        public String homeTeamName;
        public String awayTeamName;

        public Builder() {
        }

        public Builder(PBPwListHistoryMatchReq message) {
            super(message);
            // A null source yields a blank builder, the same as the no-argument constructor.
            if (message == null) return;
            this.date = message.date;
            this.offset = message.offset;
            this.limit = message.limit;
            this.orderType = message.orderType;
            this.isDesc = message.isDesc;
            this.isOpen = message.isOpen;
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
         * 排序方式
         */
        public Builder orderType(Integer orderType) {
            this.orderType = orderType;
            return this;
        }

        /**
         * 升序 false / 降序 true
         */
        public Builder isDesc(Boolean isDesc) {
            this.isDesc = isDesc;
            return this;
        }

        public Builder isOpen(Boolean isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        /**
         * 赛程 id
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
         * Performs no validation, so any of the nine fields may be null in the result.
         */
        @Override
        public PBPwListHistoryMatchReq build() {
            return new PBPwListHistoryMatchReq(this);
        }
    }

}
