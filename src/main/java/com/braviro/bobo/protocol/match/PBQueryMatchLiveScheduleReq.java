/*
 * Immutable protobuf request carrying a date string, a hasLive flag, paging values offset and
 * limit, and a sportType. It follows the same pattern as the other messages: a public constructor
 * or Builder.build() fills the five final fields, and equals and a cached hashCode cover them in
 * tag order. A field left unset stays null. The DEFAULT_ constants are never applied by the code
 * shown and are only fallback values.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQueryMatchLiveScheduleReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_DATE = "";
    /**
     * The Boolean default is false. For the tag-2 field, false and never-set differ in the object
     * (Boolean.FALSE versus null) even though both read as "off".
     */
    public static final Boolean DEFAULT_HASLIVE = false;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    public static final Integer DEFAULT_SPORTTYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String date;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasLive;

    /**
     * offset and limit are UINT32 on the wire but held in a Java Integer. A negative Integer is
     * encoded as a large unsigned value, and a decoded value above 2147483647 shows up here as
     * negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer limit;

    /**
     * Here sportType is a signed INT32 at tag 5, while the result request declares its sportType
     * as UINT32 at tag 10.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer sportType;

    /**
     * Stores each argument as given, with no check that limit is positive or that date has any
     * particular format.
     */
    public PBQueryMatchLiveScheduleReq(final String date, final Boolean hasLive, final Integer offset, final Integer limit, final Integer sportType) {
        super();
        this.date = date;
        this.hasLive = hasLive;
        this.offset = offset;
        this.limit = limit;
        this.sportType = sportType;
    }

    /**
     * The builder's values are read once, here, and setBuilder can only follow this(...).
     */
    private PBQueryMatchLiveScheduleReq(final PBQueryMatchLiveScheduleReq.Builder builder) {
        this(builder.date, builder.hasLive, builder.offset, builder.limit, builder.sportType);
        this.setBuilder(builder);
    }

    /**
     * Null or foreign types give false. Otherwise all five fields are compared with the null-safe
     * Message helper.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PBQueryMatchLiveScheduleReq)) {
            return false;
        }
        final PBQueryMatchLiveScheduleReq pbQueryMatchLiveScheduleReq = (PBQueryMatchLiveScheduleReq)o;
        return this.equals(this.date, pbQueryMatchLiveScheduleReq.date) && this.equals(this.hasLive, pbQueryMatchLiveScheduleReq.hasLive) && this.equals(this.offset, pbQueryMatchLiveScheduleReq.offset) && this.equals(this.limit, pbQueryMatchLiveScheduleReq.limit) && this.equals(this.sportType, pbQueryMatchLiveScheduleReq.sportType);
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning not yet computed. The fold is
     * (previous + fieldHash) * 37, with null counting as 0 and Boolean.TRUE hashing to 1231. For
     * example, with only hasLive = TRUE set: afterHasLive = 1231 * 37 = 45547, afterOffset =
     * 1685239, afterLimit = 62353843, and the final hash is 62353843 + 0.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int dateHash;
            if (this.date != null) {
                dateHash = this.date.hashCode();
            }
            else {
                dateHash = 0;
            }
            final int afterDate = dateHash * 37;
            int hasLiveHash;
            if (this.hasLive != null) {
                hasLiveHash = this.hasLive.hashCode();
            }
            else {
                hasLiveHash = 0;
            }
            final int afterHasLive = (afterDate + hasLiveHash) * 37;
            int offsetHash;
            if (this.offset != null) {
                offsetHash = this.offset.hashCode();
            }
            else {
                offsetHash = 0;
            }
            final int afterOffset = (afterHasLive + offsetHash) * 37;
            int limitHash;
            if (this.limit != null) {
                limitHash = this.limit.hashCode();
            }
            else {
                limitHash = 0;
            }
            final int afterLimit = (afterOffset + limitHash) * 37;
            int sportTypeHash;
            if (this.sportType != null) {
                sportTypeHash = this.sportType.hashCode();
            }
            else {
                sportTypeHash = 0;
            }
            // sportType is added last with no multiply, so a request with only sportType = 4 set
            // hashes to 4.
            this.hashCode = afterLimit + sportTypeHash;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable builder whose chainable setters store values without validation. build() can be
     * repeated and makes a fresh request each time.
     */
    public static final class Builder extends Message.Builder<PBQueryMatchLiveScheduleReq>
    {
        public String date;
        public Boolean hasLive;
        public Integer offset;
        public Integer limit;
        public Integer sportType;

        public Builder() {
        }

        /**
         * A null source message leaves every builder field null.
         */
        public Builder(final PBQueryMatchLiveScheduleReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.date = message.date;
            this.hasLive = message.hasLive;
            this.offset = message.offset;
            this.limit = message.limit;
            this.sportType = message.sportType;
        }

        public Builder date(final String date) {
            this.date = date;
            return this;
        }

        public Builder hasLive(final Boolean hasLive) {
            this.hasLive = hasLive;
            return this;
        }

        public Builder offset(final Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(final Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder sportType(final Integer sportType) {
            this.sportType = sportType;
            return this;
        }

        public PBQueryMatchLiveScheduleReq build() {
            return new PBQueryMatchLiveScheduleReq(this);
        }
    }

}
