/*
 * Immutable Wire request for a filtered, paged listing: a status code, a user name, offset and
 * limit, and begin and end dates carried as strings rather than numbers. Build it through the
 * nested Builder, whose build hands every field to the public constructor. equals and hashCode
 * cover all six fields in declaration order, and hashCode is cached once computed.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetUserIncomeAuditsReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults; an unset field stays null, and callers must
     * fall back to the matching constant themselves.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_BEGINDATE = "";
    public static final String DEFAULT_ENDDATE = "";

    @ProtoField(tag = 1, type = UINT32)
    public final Integer status;

    @ProtoField(tag = 2, type = STRING)
    public final String userName;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer limit;

    /**
     * Both dates are plain STRING fields: nothing here parses them, checks their format, or checks
     * that beginDate precedes endDate.
     */
    @ProtoField(tag = 5, type = STRING)
    public final String beginDate;

    @ProtoField(tag = 6, type = STRING)
    public final String endDate;

    /**
     * Arguments follow tag order 1 to 6; swapping two of the same type, such as offset and limit
     * or beginDate and endDate, still compiles and silently changes the request.
     */
    public PBGetUserIncomeAuditsReq(Integer status, String userName, Integer offset, Integer limit, String beginDate, String endDate) {
        this.status = status;
        this.userName = userName;
        this.offset = offset;
        this.limit = limit;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    private PBGetUserIncomeAuditsReq(Builder builder) {
        this(builder.status, builder.userName, builder.offset, builder.limit, builder.beginDate, builder.endDate);
        // Hands the builder to the Message base after the fields are set so its unknown fields are
        // kept too.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGetUserIncomeAuditsReq)) return false;
        PBGetUserIncomeAuditsReq other = (PBGetUserIncomeAuditsReq) o;
        // Uses the inherited null-safe helper, so null equals null but null never equals an empty
        // string or 0.
        return equals(status, other.status)
                && equals(userName, other.userName)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(beginDate, other.beginDate)
                && equals(endDate, other.endDate);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field doubles as the cache, with 0 meaning "not computed".
        // Example: status 2, userName "" (hash 0), others null gives 2, 74, 2738, 101306, 3748322,
        // 138687914.
        int result = hashCode;
        if (result == 0) {
            result = status != null ? status.hashCode() : 0;
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserIncomeAuditsReq> {

        public Integer status;
        public String userName;
        public Integer offset;
        public Integer limit;
        public String beginDate;
        public String endDate;

        public Builder() {
            super();
        }

        public Builder(PBGetUserIncomeAuditsReq message) {
            super(message);
            // With a null source the builder starts empty and every field stays null.
            if (message == null) return;
            this.status = message.status;
            this.userName = message.userName;
            this.offset = message.offset;
            this.limit = message.limit;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
        }

        /**
         * Setters accept null to clear a field and return this for chaining.
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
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

        public Builder beginDate(String beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        @Override
        public PBGetUserIncomeAuditsReq build() {
            // The message holds the builder's current immutable values, so editing the builder
            // afterwards does not affect it.
            return new PBGetUserIncomeAuditsReq(this);
        }
    }

}
