/*
 * Immutable Wire request for a filtered, paged listing selected by status, true name, bank name, a
 * type code, a UINT64 generateDate and begin and end dates carried as strings. The nested Builder
 * collects values, and build passes them in tag order to the public constructor, whose fields are
 * final. equals and hashCode cover all nine fields, and hashCode is cached in the inherited field
 * after the first computation.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBGetUserIncomesReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults; an unset field remains null, and readers must
     * fall back to the constant themselves.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_TRUENAME = "";
    public static final Long DEFAULT_GENERATEDATE = 0L;
    public static final String DEFAULT_BANKNAME = "";
    public static final String DEFAULT_BEGINDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;

    @ProtoField(tag = 1, type = UINT32)
    public final Integer status;

    @ProtoField(tag = 2, type = STRING)
    public final String trueName;

    /**
     * generateDate is a UINT64 long while beginDate and endDate are strings; nothing here converts
     * one date form into the other.
     */
    @ProtoField(tag = 3, type = UINT64)
    public final Long generateDate;

    @ProtoField(tag = 4, type = STRING)
    public final String bankName;

    @ProtoField(tag = 5, type = STRING)
    public final String beginDate;

    @ProtoField(tag = 6, type = STRING)
    public final String endDate;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer type;

    /**
     * Tags jump from 7 to 10: 8 and 9 are not declared, so data sent under those tags maps to no
     * field here.
     */
    @ProtoField(tag = 10, type = UINT32)
    public final Integer offset;

    @ProtoField(tag = 11, type = UINT32)
    public final Integer limit;

    /**
     * Arguments follow tag order; bankName, beginDate and endDate are adjacent Strings, and
     * swapping any of them, or offset and limit, compiles and silently changes the filter.
     */
    public PBGetUserIncomesReq(Integer status, String trueName, Long generateDate, String bankName, String beginDate, String endDate, Integer type, Integer offset, Integer limit) {
        this.status = status;
        this.trueName = trueName;
        this.generateDate = generateDate;
        this.bankName = bankName;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.type = type;
        this.offset = offset;
        this.limit = limit;
    }

    private PBGetUserIncomesReq(Builder builder) {
        this(builder.status, builder.trueName, builder.generateDate, builder.bankName, builder.beginDate, builder.endDate, builder.type, builder.offset, builder.limit);
        // Runs after the field copy so the Message base can also take over the builder's unknown
        // fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGetUserIncomesReq)) return false;
        PBGetUserIncomesReq other = (PBGetUserIncomesReq) o;
        // Compares all nine fields with the null-safe helper; null equals null but never an empty
        // string or 0.
        return equals(status, other.status)
                && equals(trueName, other.trueName)
                && equals(generateDate, other.generateDate)
                && equals(bankName, other.bankName)
                && equals(beginDate, other.beginDate)
                && equals(endDate, other.endDate)
                && equals(type, other.type)
                && equals(offset, other.offset)
                && equals(limit, other.limit);
    }

    @Override
    public int hashCode() {
        // 0 in the cache means "not computed", so a message whose fields all hash to 0 is rehashed
        // each call. Example: type 1, offset 0, limit 20, others null gives 0 through endDate,
        // then 1, 37, 1389.
        int result = hashCode;
        if (result == 0) {
            result = status != null ? status.hashCode() : 0;
            result = result * 37 + (trueName != null ? trueName.hashCode() : 0);
            result = result * 37 + (generateDate != null ? generateDate.hashCode() : 0);
            result = result * 37 + (bankName != null ? bankName.hashCode() : 0);
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetUserIncomesReq> {

        public Integer status;
        public String trueName;
        public Long generateDate;
        public String bankName;
        public String beginDate;
        public String endDate;
        public Integer type;
        public Integer offset;
        public Integer limit;

        public Builder() {
            super();
        }

        public Builder(PBGetUserIncomesReq message) {
            super(message);
            // A null source gives a builder whose fields are all null.
            if (message == null) return;
            this.status = message.status;
            this.trueName = message.trueName;
            this.generateDate = message.generateDate;
            this.bankName = message.bankName;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
            this.type = message.type;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        /**
         * Setters accept null to clear a field and return this for chaining.
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder trueName(String trueName) {
            this.trueName = trueName;
            return this;
        }

        public Builder generateDate(Long generateDate) {
            this.generateDate = generateDate;
            return this;
        }

        public Builder bankName(String bankName) {
            this.bankName = bankName;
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

        public Builder type(Integer type) {
            this.type = type;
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
        public PBGetUserIncomesReq build() {
            // The message keeps the builder's current immutable values, so later builder changes
            // do not reach messages already built.
            return new PBGetUserIncomesReq(this);
        }
    }

}
