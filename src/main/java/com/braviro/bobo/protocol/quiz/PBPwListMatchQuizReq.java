/*
 * Describes a paged quiz-list query for one match, with the requesting user's id, as an immutable
 * Wire protobuf message of four optional fields tagged 1 to 4. Values flow from the Builder's
 * public fields through build() into the private constructor. That constructor delegates to the
 * public one and then gives the builder to the Message base class. equals and hashCode both walk
 * matchId, requestUserId, offset and limit in that order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询某场赛程竞猜列表请求
 */
public final class PBPwListMatchQuizReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These constants are not applied anywhere in this class; an unset field stays null in the
     * built message.
     */
    public static final String DEFAULT_MATCHID = "";
    public static final String DEFAULT_REQUESTUSERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    /**
     * 赛程 id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String matchId;

    /**
     * 请求用户 id
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestUserId;

    /**
     * 偏移量
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer offset;

    /**
     * 返回数量限制
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * Accepts null for any argument and checks nothing. offset and limit are UINT32 on the wire
     * but held as signed Integer, so values past 2147483647 read back negative.
     */
    public PBPwListMatchQuizReq(String matchId, String requestUserId, Integer offset, Integer limit) {
        this.matchId = matchId;
        this.requestUserId = requestUserId;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwListMatchQuizReq(Builder builder) {
        // matchId and requestUserId are both String, so swapping them here would compile and
        // silently exchange the two ids.
        this(builder.matchId, builder.requestUserId, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPwListMatchQuizReq)) return false;
        PBPwListMatchQuizReq other = (PBPwListMatchQuizReq) o;
        return equals(matchId, other.matchId)
                && equals(requestUserId, other.requestUserId)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with matchId "a" (hash 97) and the other three fields null: 97, then 97 * 37
            // = 3589, then 3589 * 37 = 132793, then 132793 * 37 = 4913341. That value is cached in
            // the inherited hashCode field unless it is 0.
            result = (matchId != null ? matchId.hashCode() : 0);
            result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwListMatchQuizReq> {

        public String matchId;
        public String requestUserId;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * The copy shares the source's String and Integer objects, which are immutable, so
         * changing the builder never alters the source message.
         */
        public Builder(PBPwListMatchQuizReq message) {
            super(message);
            if (message == null) return;
            this.matchId = message.matchId;
            this.requestUserId = message.requestUserId;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * 赛程 id
         */
        public Builder matchId(String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * 请求用户 id
         */
        public Builder requestUserId(String requestUserId) {
            this.requestUserId = requestUserId;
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
         * Adds no checks, so a request without a matchId still builds with that field null.
         */
        @Override
        public PBPwListMatchQuizReq build() {
            return new PBPwListMatchQuizReq(this);
        }
    }

}
