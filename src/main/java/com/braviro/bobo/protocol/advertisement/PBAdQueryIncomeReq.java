/*
 * Wire protobuf request for an income query, filtered by user name, time window and a status code
 * and paged by offset and limit. A caller sets fields on the nested Builder and calls build().
 * build() runs the public constructor with those fields, then setBuilder keeps the builder's
 * unknown fields. The built message is immutable, and equals and hashCode cover all six fields,
 * with the hash cached in the inherited field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBAdQueryIncomeReq extends Message {

    /**
     * These constants are not assigned to the fields; a field the caller never sets stays null.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_BEGINTIME = "";
    public static final String DEFAULT_ENDTIME = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = STRING)
    public final String userName;
    /**
     * beginTime uses tag 3 and endTime uses tag 2, so declaration order does not follow tag order;
     * peers use only the tags.
     */
    @ProtoField(tag = 3, type = STRING)
    public final String beginTime;
    @ProtoField(tag = 2, type = STRING)
    public final String endTime;
    @ProtoField(tag = 6, type = INT32)
    public final Integer status;
    /**
     * offset and limit are UINT32 in a signed Integer, so values over 2147483647 appear negative.
     */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer offset;
    @ProtoField(tag = 9, type = UINT32)
    public final Integer limit;

    public PBAdQueryIncomeReq(String userName, String beginTime, String endTime, Integer status, Integer offset, Integer limit) {
        this.userName = userName;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.offset = offset;
        this.limit = limit;
    }

    private PBAdQueryIncomeReq(Builder builder) {
        this(builder.userName, builder.beginTime, builder.endTime, builder.status, builder.offset, builder.limit);
        // Keeps the builder's unknown fields on the built message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBAdQueryIncomeReq)) return false;
        PBAdQueryIncomeReq other = (PBAdQueryIncomeReq) o;
        // Fields are compared with a null-safe helper; two messages match only if every field is
        // null in both or equal in both.
        return equals(userName, other.userName)
                && equals(beginTime, other.beginTime)
                && equals(endTime, other.endTime)
                && equals(status, other.status)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with userName "a" (hash 97) and every other field null, the steps give
            // 3589, 132793, 4913341 and 181793617, then 6726363829, which wraps in int arithmetic
            // to -1863570763.
            result = userName != null ? userName.hashCode() : 0;
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * build() accepts whatever the public fields hold, with no checks.
     */
    public static final class Builder extends Message.Builder<PBAdQueryIncomeReq> {

        public String userName;
        public String beginTime;
        public String endTime;
        public Integer status;
        public Integer offset;
        public Integer limit;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise all six values are copied so the
         * request can be altered and rebuilt.
         */
        public Builder(PBAdQueryIncomeReq message) {
            super(message);
            if (message == null) return;
            this.userName = message.userName;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.status = message.status;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder beginTime(String beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public Builder endTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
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

        @Override
        public PBAdQueryIncomeReq build() {
            return new PBAdQueryIncomeReq(this);
        }
    }

}
