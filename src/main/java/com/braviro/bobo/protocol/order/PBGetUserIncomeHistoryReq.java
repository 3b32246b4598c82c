/*
 * Immutable Wire request for a history query keyed by user id and group id, bounded by begin and
 * end dates held as UINT64 longs, paged by offset and limit, and narrowed by a dateType plus a
 * searchType and searchValue pair. Values flow from the nested Builder's setters through build
 * into the public nine-argument constructor. equals checks all nine fields with a null-safe
 * helper, and hashCode folds them with multiplier 37 and caches the result.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBGetUserIncomeHistoryReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These constants are never applied by the constructors; an unset field is null, so callers
     * must substitute the matching default themselves.
     */
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_BEGINDATE = 0L;
    public static final Long DEFAULT_ENDDATE = 0L;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_GROUPID = "";
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_SEARCHTYPE = 0;
    public static final String DEFAULT_SEARCHVALUE = "";

    @ProtoField(tag = 1, type = STRING)
    public final String userId;

    /**
     * UINT64 values live in a signed Long, so a value above Long.MAX_VALUE read from the wire
     * appears negative.
     */
    @ProtoField(tag = 2, type = UINT64)
    public final Long beginDate;

    @ProtoField(tag = 3, type = UINT64)
    public final Long endDate;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer limit;

    @ProtoField(tag = 6, type = STRING)
    public final String groupId;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer dateType;

    /**
     * PBGetUserIncomeHistorySearchType defines the values 1 and 2, but this field is a plain
     * Integer, so no value is checked here, and searchValue is carried as given.
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer searchType;

    @ProtoField(tag = 9, type = STRING)
    public final String searchValue;

    /**
     * Arguments follow tag order 1 to 9; swapping two of the same type, such as beginDate and
     * endDate or offset and limit, compiles and silently changes the query.
     */
    public PBGetUserIncomeHistoryReq(String userId, Long beginDate, Long endDate, Integer offset, Integer limit, String groupId, Integer dateType, Integer searchType, String searchValue) {
        this.userId = userId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.offset = offset;
        this.limit = limit;
        this.groupId = groupId;
        this.dateType = dateType;
        this.searchType = searchType;
        this.searchValue = searchValue;
    }

    private PBGetUserIncomeHistoryReq(Builder builder) {
        this(builder.userId, builder.beginDate, builder.endDate, builder.offset, builder.limit, builder.groupId, builder.dateType, builder.searchType, builder.searchValue);
        // Called after the field copy so the Message base also keeps the builder's unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGetUserIncomeHistoryReq)) return false;
        PBGetUserIncomeHistoryReq other = (PBGetUserIncomeHistoryReq) o;
        // The null-safe helper treats two nulls as equal; a Long compared with an Integer of the
        // same number would not be equal.
        return equals(userId, other.userId)
                && equals(beginDate, other.beginDate)
                && equals(endDate, other.endDate)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(groupId, other.groupId)
                && equals(dateType, other.dateType)
                && equals(searchType, other.searchType)
                && equals(searchValue, other.searchValue);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is the cache, and 0 means "not computed", so an all-null
        // message is rehashed on each call. Long fields hash as (int)(v ^ (v >>> 32)). Example:
        // only searchType 3 set gives 0 through groupId and dateType, then 3, then 111.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (searchType != null ? searchType.hashCode() : 0);
            result = result * 37 + (searchValue != null ? searchValue.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserIncomeHistoryReq> {

        public String userId;
        public Long beginDate;
        public Long endDate;
        public Integer offset;
        public Integer limit;
        public String groupId;
        public Integer dateType;
        public Integer searchType;
        public String searchValue;

        public Builder() {
            super();
        }

        public Builder(PBGetUserIncomeHistoryReq message) {
            super(message);
            // A null source leaves every builder field null.
            if (message == null) return;
            this.userId = message.userId;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
            this.offset = message.offset;
            this.limit = message.limit;
            this.groupId = message.groupId;
            this.dateType = message.dateType;
            this.searchType = message.searchType;
            this.searchValue = message.searchValue;
        }

        /**
         * Each setter accepts null to clear a field and returns this so calls can be chained.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder beginDate(Long beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder endDate(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
            return this;
        }

        public Builder searchType(Integer searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder searchValue(String searchValue) {
            this.searchValue = searchValue;
            return this;
        }

        @Override
        public PBGetUserIncomeHistoryReq build() {
            // The message shares the builder's immutable values, so reusing or changing the
            // builder afterwards leaves built messages intact.
            return new PBGetUserIncomeHistoryReq(this);
        }
    }

}
