/*
 * Defines an immutable protobuf message, mapped with Wire annotations, that holds one row of
 * statistics. The row is a date plus twelve unsigned 64-bit counters, split by platform prefix
 * (iOS, and) and by category (PwView, PostView, Gift), each kept as an outcome and a user count.
 * Callers either pass all thirteen values to the public constructor, or fill the nested Builder
 * through chained setters and call build, which goes through the private constructor. Equality and
 * the cached hash cover all thirteen fields in tag order, and any field may be null.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBViewStatistic extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These are zero defaults, one per field. Neither constructor reads them, so a field that was
     * never set stays null rather than becoming 0.
     */
    public static final Long DEFAULT_DATE = 0L;
    public static final Long DEFAULT_IOSPWVIEWOUTCOME = 0L;
    public static final Long DEFAULT_IOSPWVIEWUSERCOUNT = 0L;
    public static final Long DEFAULT_ANDPWVIEWOUTCOME = 0L;
    public static final Long DEFAULT_ANDPWVIEWUSERCOUNT = 0L;
    public static final Long DEFAULT_IOSPOSTVIEWOUTCOME = 0L;
    public static final Long DEFAULT_IOSPOSTVIEWUSERCOUNT = 0L;
    public static final Long DEFAULT_ANDPOSTVIEWOUTCOME = 0L;
    public static final Long DEFAULT_ANDPOSTVIEWUSERCOUNT = 0L;
    public static final Long DEFAULT_IOSGIFTOUTCOME = 0L;
    public static final Long DEFAULT_IOSGIFTUSERCOUNT = 0L;
    public static final Long DEFAULT_ANDGIFTOUTCOME = 0L;
    public static final Long DEFAULT_ANDGIFTUSERCOUNT = 0L;

    /**
     * The wire format carries tags 1 through 13, not the Java names, so changing a tag or type
     * breaks data already encoded. UINT64 values are held in a signed Long, so anything above
     * Long.MAX_VALUE reads as negative in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long date;

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long iOSPwViewOutcome;

    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long iOSPwViewUserCount;

    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long andPwViewOutcome;

    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long andPwViewUserCount;

    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long iOSPostViewOutcome;

    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long iOSPostViewUserCount;

    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long andPostViewOutcome;

    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long andPostViewUserCount;

    @ProtoField(tag = 10, type = Message.Datatype.UINT64)
    public final Long iOSGiftOutcome;

    @ProtoField(tag = 11, type = Message.Datatype.UINT64)
    public final Long iOSGiftUserCount;

    @ProtoField(tag = 12, type = Message.Datatype.UINT64)
    public final Long andGiftOutcome;

    @ProtoField(tag = 13, type = Message.Datatype.UINT64)
    public final Long andGiftUserCount;

    /**
     * Stores the arguments by position, in tag order, with no defaulting or checks. Swapping two
     * neighbouring Long arguments still compiles, so the Builder's named setters are the less
     * error-prone route.
     */
    public PBViewStatistic(Long date, Long iOSPwViewOutcome, Long iOSPwViewUserCount, Long andPwViewOutcome, Long andPwViewUserCount, Long iOSPostViewOutcome, Long iOSPostViewUserCount, Long andPostViewOutcome, Long andPostViewUserCount, Long iOSGiftOutcome, Long iOSGiftUserCount, Long andGiftOutcome, Long andGiftUserCount) {
        this.date = date;
        this.iOSPwViewOutcome = iOSPwViewOutcome;
        this.iOSPwViewUserCount = iOSPwViewUserCount;
        this.andPwViewOutcome = andPwViewOutcome;
        this.andPwViewUserCount = andPwViewUserCount;
        this.iOSPostViewOutcome = iOSPostViewOutcome;
        this.iOSPostViewUserCount = iOSPostViewUserCount;
        this.andPostViewOutcome = andPostViewOutcome;
        this.andPostViewUserCount = andPostViewUserCount;
        this.iOSGiftOutcome = iOSGiftOutcome;
        this.iOSGiftUserCount = iOSGiftUserCount;
        this.andGiftOutcome = andGiftOutcome;
        this.andGiftUserCount = andGiftUserCount;
    }

    /**
     * Passes the builder's thirteen fields to the public constructor, then hands the builder to
     * the base class through setBuilder. The this(...) call has to come first because Java
     * requires it as the constructor's first statement.
     */
    private PBViewStatistic(Builder builder) {
        this(builder.date, builder.iOSPwViewOutcome, builder.iOSPwViewUserCount, builder.andPwViewOutcome, builder.andPwViewUserCount, builder.iOSPostViewOutcome, builder.iOSPostViewUserCount, builder.andPostViewOutcome, builder.andPostViewUserCount, builder.iOSGiftOutcome, builder.iOSGiftUserCount, builder.andGiftOutcome, builder.andGiftUserCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // The identity shortcut comes first, then a type check that also rejects null, since
        // instanceof is false for null.
        if (obj == this) return true;
        if (!(obj instanceof PBViewStatistic)) return false;
        PBViewStatistic o = (PBViewStatistic) obj;
        // Each pair of fields is compared with the inherited two-argument equals helper. The &&
        // chain stops at the first mismatch, so the order of the checks changes speed but not the
        // result.
        return equals(date, o.date)
                && equals(iOSPwViewOutcome, o.iOSPwViewOutcome)
                && equals(iOSPwViewUserCount, o.iOSPwViewUserCount)
                && equals(andPwViewOutcome, o.andPwViewOutcome)
                && equals(andPwViewUserCount, o.andPwViewUserCount)
                && equals(iOSPostViewOutcome, o.iOSPostViewOutcome)
                && equals(iOSPostViewUserCount, o.iOSPostViewUserCount)
                && equals(andPostViewOutcome, o.andPostViewOutcome)
                && equals(andPostViewUserCount, o.andPostViewUserCount)
                && equals(iOSGiftOutcome, o.iOSGiftOutcome)
                && equals(iOSGiftUserCount, o.iOSGiftUserCount)
                && equals(andGiftOutcome, o.andGiftOutcome)
                && equals(andGiftUserCount, o.andGiftUserCount);
    }

    @Override
    public int hashCode() {
        // The hashCode field is a cache inherited from Message, and 0 means it has not been
        // computed yet. A message whose real hash comes out as 0 is therefore recomputed on every
        // call. All fields are final, so a cached value cannot go stale.
        int result = hashCode;
        if (result == 0) {
            // Uses a 37-multiplier fold in which a null field adds 0. For example, with date=2 and
            // every other field null, the result is 2 multiplied by 37 twelve times, wrapped to
            // int by overflow.
            result = (date != null ? date.hashCode() : 0);
            result = result * 37 + (iOSPwViewOutcome != null ? iOSPwViewOutcome.hashCode() : 0);
            result = result * 37 + (iOSPwViewUserCount != null ? iOSPwViewUserCount.hashCode() : 0);
            result = result * 37 + (andPwViewOutcome != null ? andPwViewOutcome.hashCode() : 0);
            result = result * 37 + (andPwViewUserCount != null ? andPwViewUserCount.hashCode() : 0);
            result = result * 37 + (iOSPostViewOutcome != null ? iOSPostViewOutcome.hashCode() : 0);
            result = result * 37 + (iOSPostViewUserCount != null ? iOSPostViewUserCount.hashCode() : 0);
            result = result * 37 + (andPostViewOutcome != null ? andPostViewOutcome.hashCode() : 0);
            result = result * 37 + (andPostViewUserCount != null ? andPostViewUserCount.hashCode() : 0);
            result = result * 37 + (iOSGiftOutcome != null ? iOSGiftOutcome.hashCode() : 0);
            result = result * 37 + (iOSGiftUserCount != null ? iOSGiftUserCount.hashCode() : 0);
            result = result * 37 + (andGiftOutcome != null ? andGiftOutcome.hashCode() : 0);
            result = result * 37 + (andGiftUserCount != null ? andGiftUserCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable accumulator with no synchronization. Its public fields can be assigned directly or
     * through the chained setters. Each call to build creates a new message from the values the
     * builder holds at that moment.
     */
    public static final class Builder extends Message.Builder<PBViewStatistic> {

        public Long date;
        public Long iOSPwViewOutcome;
        public Long iOSPwViewUserCount;
        public Long andPwViewOutcome;
        public Long andPwViewUserCount;
        public Long iOSPostViewOutcome;
        public Long iOSPostViewUserCount;
        public Long andPostViewOutcome;
        public Long andPostViewUserCount;
        public Long iOSGiftOutcome;
        public Long iOSGiftUserCount;
        public Long andGiftOutcome;
        public Long andGiftUserCount;

        public Builder() {
        }

        /**
         * super(message) runs before the null check, so the base builder receives the message
         * either way. A null message leaves every field here null.
         */
        public Builder(PBViewStatistic message) {
            super(message);
            if (message == null) return;
            this.date = message.date;
            this.iOSPwViewOutcome = message.iOSPwViewOutcome;
            this.iOSPwViewUserCount = message.iOSPwViewUserCount;
            this.andPwViewOutcome = message.andPwViewOutcome;
            this.andPwViewUserCount = message.andPwViewUserCount;
            this.iOSPostViewOutcome = message.iOSPostViewOutcome;
            this.iOSPostViewUserCount = message.iOSPostViewUserCount;
            this.andPostViewOutcome = message.andPostViewOutcome;
            this.andPostViewUserCount = message.andPostViewUserCount;
            this.iOSGiftOutcome = message.iOSGiftOutcome;
            this.iOSGiftUserCount = message.iOSGiftUserCount;
            this.andGiftOutcome = message.andGiftOutcome;
            this.andGiftUserCount = message.andGiftUserCount;
        }

        /**
         * Each setter stores its value as given, null included, and returns this so calls chain,
         * e.g. new Builder().date(d).iOSGiftOutcome(3L).build().
         */
        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder iOSPwViewOutcome(Long iOSPwViewOutcome) {
            this.iOSPwViewOutcome = iOSPwViewOutcome;
            return this;
        }

        public Builder iOSPwViewUserCount(Long iOSPwViewUserCount) {
            this.iOSPwViewUserCount = iOSPwViewUserCount;
            return this;
        }

        public Builder andPwViewOutcome(Long andPwViewOutcome) {
            this.andPwViewOutcome = andPwViewOutcome;
            return this;
        }

        public Builder andPwViewUserCount(Long andPwViewUserCount) {
            this.andPwViewUserCount = andPwViewUserCount;
            return this;
        }

        public Builder iOSPostViewOutcome(Long iOSPostViewOutcome) {
            this.iOSPostViewOutcome = iOSPostViewOutcome;
            return this;
        }

        public Builder iOSPostViewUserCount(Long iOSPostViewUserCount) {
            this.iOSPostViewUserCount = iOSPostViewUserCount;
            return this;
        }

        public Builder andPostViewOutcome(Long andPostViewOutcome) {
            this.andPostViewOutcome = andPostViewOutcome;
            return this;
        }

        public Builder andPostViewUserCount(Long andPostViewUserCount) {
            this.andPostViewUserCount = andPostViewUserCount;
            return this;
        }

        public Builder iOSGiftOutcome(Long iOSGiftOutcome) {
            this.iOSGiftOutcome = iOSGiftOutcome;
            return this;
        }

        public Builder iOSGiftUserCount(Long iOSGiftUserCount) {
            this.iOSGiftUserCount = iOSGiftUserCount;
            return this;
        }

        public Builder andGiftOutcome(Long andGiftOutcome) {
            this.andGiftOutcome = andGiftOutcome;
            return this;
        }

        public Builder andGiftUserCount(Long andGiftUserCount) {
            this.andGiftUserCount = andGiftUserCount;
            return this;
        }

        @Override
        public PBViewStatistic build() {
            // Later changes to this builder do not reach a message already built, because build
            // copies each Long reference into a final field and Long is immutable.
            return new PBViewStatistic(this);
        }
    }

}
