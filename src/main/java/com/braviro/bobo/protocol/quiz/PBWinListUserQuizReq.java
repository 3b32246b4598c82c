/*
 * Defines the request message for querying one user's quiz records: a user id, a paging offset and
 * limit, and a record date. Each field carries a tag number that the Wire Message base uses on the
 * wire. Callers either use the public constructor or fill the nested Builder with chained setters
 * and call build(), which goes through the private constructor. Equality and a cached hash cover
 * all four fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 查询用户竞猜记录
 */
public final class PBWinListUserQuizReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so a field that is never set stays null instead
     * of taking one of these values.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_DATE = "";

    /**
     * 查询用户ID
     */
    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * 偏移量
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer offset;

    /**
     * 限制量
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer limit;

    /**
     * 记录日期
     */
    @ProtoField(tag = 4, type = STRING)
    public final String date;

    /**
     * Each argument is stored as given, nulls included. offset and limit are UINT32 on the wire
     * but are held as signed Integer, so an unsigned value above 2147483647 reads as negative
     * here.
     */
    public PBWinListUserQuizReq(String userId, Integer offset, Integer limit, String date) {
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
        this.date = date;
    }

    private PBWinListUserQuizReq(Builder builder) {
        this(builder.userId, builder.offset, builder.limit, builder.date);
        // The builder is handed to the Message base only after the fields are copied, so whatever
        // the base keeps from a builder goes with the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBWinListUserQuizReq)) return false;
        PBWinListUserQuizReq o = (PBWinListUserQuizReq) other;
        return equals(userId, o.userId)
                && equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(date, o.date);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is a cache in which 0 means not yet computed, so a hash
        // that really is 0 is recomputed on every call. Example: userId null, offset 0, limit 20
        // and date null give 0, then 0, then 20, then 20*37 = 740.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBWinListUserQuizReq> {

        public String userId;
        public Integer offset;
        public Integer limit;
        public String date;

        public Builder() {
        }

        public Builder(PBWinListUserQuizReq message) {
            super(message);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.userId = message.userId;
            this.offset = message.offset;
            this.limit = message.limit;
            this.date = message.date;
        }

        /**
         * 查询用户ID
         */
        public Builder userId(String userId) {
            this.userId = userId;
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
         * 限制量
         */
        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * 记录日期
         */
        public Builder date(String date) {
            this.date = date;
            return this;
        }

        @Override
        public PBWinListUserQuizReq build() {
            return new PBWinListUserQuizReq(this);
        }
    }
}
