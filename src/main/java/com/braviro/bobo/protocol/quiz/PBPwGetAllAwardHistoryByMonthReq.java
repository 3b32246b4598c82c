/*
 * Immutable Wire protobuf request holding a yearMonth string plus offset and limit values, built
 * either directly or through the nested Builder, whose build() feeds the private constructor.
 * equals compares all three fields null-safely, and hashCode folds them in declaration order with
 * a multiplier of 37 and caches the result on the instance.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPwGetAllAwardHistoryByMonthReq extends Message {

    public static final String DEFAULT_YEARMONTH = "";
    /**
     * Zero defaults for paging; the constructors never substitute them, so an offset or limit left
     * unset stays null rather than 0.
     */
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Integer DEFAULT_LIMIT = 0;
    private static final long serialVersionUID = 0L;

    public PBPwGetAllAwardHistoryByMonthReq(String yearMonth, Integer offset, Integer limit) {
        this.yearMonth = yearMonth;
        this.offset = offset;
        this.limit = limit;
    }

    private PBPwGetAllAwardHistoryByMonthReq(Builder builder) {
        this(builder.yearMonth, builder.offset, builder.limit);
        setBuilder(builder);
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String yearMonth;

    /**
     * Declared uint32 on the wire but held in a Java Integer, so a value above 2147483647 reads
     * back as negative here.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer limit;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBPwGetAllAwardHistoryByMonthReq)) return false;
        PBPwGetAllAwardHistoryByMonthReq o = (PBPwGetAllAwardHistoryByMonthReq) obj;
        return equals(yearMonth, o.yearMonth)
                && equals(offset, o.offset)
                && equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Result 0 marks the hash as not computed yet. Example: yearMonth null, offset 1, limit 10
        // gives (0*37+1)*37+10 = 47, which is then stored.
        if (result == 0) {
            result = yearMonth != null ? yearMonth.hashCode() : 0;
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBPwGetAllAwardHistoryByMonthReq> {

        public String yearMonth;
        public Integer offset;
        public Integer limit;

        public Builder() {
            super();
        }

        /**
         * A null message yields an empty builder; otherwise the three values are taken by
         * reference, and String and Integer are immutable, so builder and message cannot affect
         * each other.
         */
        public Builder(PBPwGetAllAwardHistoryByMonthReq message) {
            super(message);
            if (message == null) return;
            this.yearMonth = message.yearMonth;
            this.offset = message.offset;
            this.limit = message.limit;
        }

        public Builder yearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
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
        public PBPwGetAllAwardHistoryByMonthReq build() {
            return new PBPwGetAllAwardHistoryByMonthReq(this);
        }
    }

}
