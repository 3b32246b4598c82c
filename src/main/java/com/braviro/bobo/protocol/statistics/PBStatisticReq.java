/*
 * Holds a protobuf request made of a date range, a date type, a device type, a paging offset and
 * limit, a user name and a sort type, using Wire's reflective Message base, which takes each
 * field's tag and wire type from its @ProtoField annotation. Callers either pass all eight values
 * to the public constructor or fill a Builder and call build(), which goes through the private
 * constructor so the builder is handed to the base class. Instances are immutable, and equals and
 * hashCode both walk the same eight fields in tag order.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBStatisticReq extends Message {

    /**
     * Empty or zero defaults for each field. Neither constructor nor build() applies them, so a
     * field left unset stays null rather than taking these values.
     */
    public static final String DEFAULT_ENDDATE = "";
    public static final String DEFAULT_USERNAME = "";
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_BEGINDATE = "";
    public static final Integer DEFAULT_DATETYPE = 0;
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_SORTTYPE = 0;

    /**
     * Tags 1 to 8 identify the fields on the wire and must stay stable for peers that already
     * encode this message. The UINT32 fields are held in a signed Integer, so an unsigned value
     * above Integer.MAX_VALUE appears negative in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String beginDate;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String endDate;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer dateType;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer deviceType;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer offset;
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer limit;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String userName;
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer sortType;

    public PBStatisticReq(String beginDate, String endDate, Integer dateType, Integer deviceType, Integer offset, Integer limit, String userName, Integer sortType) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.dateType = dateType;
        this.deviceType = deviceType;
        this.offset = offset;
        this.limit = limit;
        this.userName = userName;
        this.sortType = sortType;
    }

    /**
     * Routes the builder's values through the public constructor, then calls setBuilder so that
     * state the Message base keeps on the builder carries over to the new message.
     */
    private PBStatisticReq(Builder builder) {
        this(builder.beginDate, builder.endDate, builder.dateType, builder.deviceType, builder.offset, builder.limit, builder.userName, builder.sortType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null. The inherited equals(a, b) helper counts two
        // nulls as equal, so unset fields match unset fields.
        if (other == this) return true;
        if (!(other instanceof PBStatisticReq)) return false;
        PBStatisticReq o = (PBStatisticReq) other;
        return equals(beginDate, o.beginDate)
                && equals(endDate, o.endDate)
                && equals(dateType, o.dateType)
                && equals(deviceType, o.deviceType)
                && equals(offset, o.offset)
                && equals(limit, o.limit)
                && equals(userName, o.userName)
                && equals(sortType, o.sortType);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with zero meaning not yet
        // computed. Example: with only dateType = 1 set, the first two steps leave 0, dateType
        // makes it 1, and the five remaining multiplications by 37 give 69343957.
        int result = hashCode;
        if (result == 0) {
            result = beginDate != null ? beginDate.hashCode() : 0;
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (sortType != null ? sortType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart with public fields. Each setter returns this so calls can be chained,
     * and no value is checked, so null or out-of-range values pass straight into the built
     * message.
     */
    public static final class Builder extends Message.Builder<PBStatisticReq> {

        public String beginDate;
        public String endDate;
        public Integer dateType;
        public Integer deviceType;
        public Integer offset;
        public Integer limit;
        public String userName;
        public Integer sortType;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a modified copy can be built. A null
         * message leaves every field null, as the no-argument constructor does.
         */
        public Builder(PBStatisticReq message) {
            super(message);
            if (message == null) return;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
            this.dateType = message.dateType;
            this.deviceType = message.deviceType;
            this.offset = message.offset;
            this.limit = message.limit;
            this.userName = message.userName;
            this.sortType = message.sortType;
        }

        public Builder beginDate(String beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder dateType(Integer dateType) {
            this.dateType = dateType;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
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

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder sortType(Integer sortType) {
            this.sortType = sortType;
            return this;
        }

        /**
         * Each call creates a new message, so the builder can be changed and built again without
         * altering messages already returned.
         */
        @Override
        public PBStatisticReq build() {
            return new PBStatisticReq(this);
        }
    }
}
