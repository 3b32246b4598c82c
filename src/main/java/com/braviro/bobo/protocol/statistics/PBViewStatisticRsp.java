/*
 * Defines the Wire-mapped protobuf response. It carries a repeated list of PBViewStatistic rows, a
 * PBPageInfo block and nine unsigned 64-bit totals, grouped as outcome, user count and count, each
 * for Total, IOS and And. It is put together the same way as the row message: either the public
 * constructor with all eleven values, or the nested Builder whose build goes through the private
 * constructor. Equality and the cached hash cover all eleven fields in tag order.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBViewStatisticRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Default values for the list and the nine totals. Neither constructor reads them, so scalar
     * fields that were never set stay null.
     */
    public static final List<PBViewStatistic> DEFAULT_STATISTICS = Collections.emptyList();
    public static final Long DEFAULT_VIEWTOTALOUTCOME = 0L;
    public static final Long DEFAULT_VIEWIOSOUTCOME = 0L;
    public static final Long DEFAULT_VIEWANDOUTCOME = 0L;
    public static final Long DEFAULT_VIEWTOTALUSERCOUNT = 0L;
    public static final Long DEFAULT_VIEWIOSUSERCOUNT = 0L;
    public static final Long DEFAULT_VIEWANDUSERCOUNT = 0L;
    public static final Long DEFAULT_VIEWTOTALCOUNT = 0L;
    public static final Long DEFAULT_VIEWIOSCOUNT = 0L;
    public static final Long DEFAULT_VIEWANDCOUNT = 0L;

    /**
     * Tag 1 is REPEATED, so the list can hold any number of rows, including none. messageType
     * names the element class, since the generic List type gives no element class at run time.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBViewStatistic.class)
    public final List<PBViewStatistic> statistics;

    /**
     * pageInfo is stored as given, and no code here checks it for null.
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long viewTotalOutcome;

    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long viewIOSOutcome;

    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long viewAndOutcome;

    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long viewTotalUserCount;

    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long viewIOSUserCount;

    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long viewAndUserCount;

    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long viewTotalCount;

    @ProtoField(tag = 10, type = Message.Datatype.UINT64)
    public final Long viewIOSCount;

    @ProtoField(tag = 11, type = Message.Datatype.UINT64)
    public final Long viewAndCount;

    /**
     * Only statistics goes through immutableCopyOf. Every other argument is stored as given,
     * unchecked and in tag order, so argument position must match the tag sequence.
     */
    public PBViewStatisticRsp(List<PBViewStatistic> statistics, PBPageInfo pageInfo, Long viewTotalOutcome, Long viewIOSOutcome, Long viewAndOutcome, Long viewTotalUserCount, Long viewIOSUserCount, Long viewAndUserCount, Long viewTotalCount, Long viewIOSCount, Long viewAndCount) {
        this.statistics = immutableCopyOf(statistics);
        this.pageInfo = pageInfo;
        this.viewTotalOutcome = viewTotalOutcome;
        this.viewIOSOutcome = viewIOSOutcome;
        this.viewAndOutcome = viewAndOutcome;
        this.viewTotalUserCount = viewTotalUserCount;
        this.viewIOSUserCount = viewIOSUserCount;
        this.viewAndUserCount = viewAndUserCount;
        this.viewTotalCount = viewTotalCount;
        this.viewIOSCount = viewIOSCount;
        this.viewAndCount = viewAndCount;
    }

    /**
     * Passes the builder's eleven fields to the public constructor, then calls setBuilder. The
     * this(...) call must come first, as Java requires.
     */
    private PBViewStatisticRsp(Builder builder) {
        this(builder.statistics, builder.pageInfo, builder.viewTotalOutcome, builder.viewIOSOutcome, builder.viewAndOutcome, builder.viewTotalUserCount, builder.viewIOSUserCount, builder.viewAndUserCount, builder.viewTotalCount, builder.viewIOSCount, builder.viewAndCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBViewStatisticRsp)) return false;
        PBViewStatisticRsp o = (PBViewStatisticRsp) obj;
        // Compares the list first, then pageInfo, then the nine totals, using the inherited
        // helper. The && chain stops at the first mismatch.
        return equals(statistics, o.statistics)
                && equals(pageInfo, o.pageInfo)
                && equals(viewTotalOutcome, o.viewTotalOutcome)
                && equals(viewIOSOutcome, o.viewIOSOutcome)
                && equals(viewAndOutcome, o.viewAndOutcome)
                && equals(viewTotalUserCount, o.viewTotalUserCount)
                && equals(viewIOSUserCount, o.viewIOSUserCount)
                && equals(viewAndUserCount, o.viewAndUserCount)
                && equals(viewTotalCount, o.viewTotalCount)
                && equals(viewIOSCount, o.viewIOSCount)
                && equals(viewAndCount, o.viewAndCount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1, while a null pageInfo or null total adds 0. For
            // example, if every field is null, the result is 37 to the tenth power, wrapped to
            // int. The cache rule for 0 is the same as in PBViewStatistic.
            result = (statistics != null ? statistics.hashCode() : 1);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            result = result * 37 + (viewTotalOutcome != null ? viewTotalOutcome.hashCode() : 0);
            result = result * 37 + (viewIOSOutcome != null ? viewIOSOutcome.hashCode() : 0);
            result = result * 37 + (viewAndOutcome != null ? viewAndOutcome.hashCode() : 0);
            result = result * 37 + (viewTotalUserCount != null ? viewTotalUserCount.hashCode() : 0);
            result = result * 37 + (viewIOSUserCount != null ? viewIOSUserCount.hashCode() : 0);
            result = result * 37 + (viewAndUserCount != null ? viewAndUserCount.hashCode() : 0);
            result = result * 37 + (viewTotalCount != null ? viewTotalCount.hashCode() : 0);
            result = result * 37 + (viewIOSCount != null ? viewIOSCount.hashCode() : 0);
            result = result * 37 + (viewAndCount != null ? viewAndCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable builder with public fields and chained setters. The list field can also be
     * assigned directly, which bypasses the setter's checkForNulls step.
     */
    public static final class Builder extends Message.Builder<PBViewStatisticRsp> {

        public List<PBViewStatistic> statistics;
        public PBPageInfo pageInfo;
        public Long viewTotalOutcome;
        public Long viewIOSOutcome;
        public Long viewAndOutcome;
        public Long viewTotalUserCount;
        public Long viewIOSUserCount;
        public Long viewAndUserCount;
        public Long viewTotalCount;
        public Long viewIOSCount;
        public Long viewAndCount;

        public Builder() {
        }

        /**
         * The list is passed through copyOf, while pageInfo and the totals are assigned as-is. A
         * null message leaves every field null.
         */
        public Builder(PBViewStatisticRsp message) {
            super(message);
            if (message == null) return;
            this.statistics = copyOf(message.statistics);
            this.pageInfo = message.pageInfo;
            this.viewTotalOutcome = message.viewTotalOutcome;
            this.viewIOSOutcome = message.viewIOSOutcome;
            this.viewAndOutcome = message.viewAndOutcome;
            this.viewTotalUserCount = message.viewTotalUserCount;
            this.viewIOSUserCount = message.viewIOSUserCount;
            this.viewAndUserCount = message.viewAndUserCount;
            this.viewTotalCount = message.viewTotalCount;
            this.viewIOSCount = message.viewIOSCount;
            this.viewAndCount = message.viewAndCount;
        }

        /**
         * The list goes through checkForNulls before it is stored, whereas every other setter
         * stores its value unchanged.
         */
        public Builder statistics(List<PBViewStatistic> statistics) {
            this.statistics = checkForNulls(statistics);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        /**
         * Each total setter stores its value, null included, and returns this for chaining, e.g.
         * new Builder().viewTotalOutcome(7L).viewIOSOutcome(4L).build().
         */
        public Builder viewTotalOutcome(Long viewTotalOutcome) {
            this.viewTotalOutcome = viewTotalOutcome;
            return this;
        }

        public Builder viewIOSOutcome(Long viewIOSOutcome) {
            this.viewIOSOutcome = viewIOSOutcome;
            return this;
        }

        public Builder viewAndOutcome(Long viewAndOutcome) {
            this.viewAndOutcome = viewAndOutcome;
            return this;
        }

        public Builder viewTotalUserCount(Long viewTotalUserCount) {
            this.viewTotalUserCount = viewTotalUserCount;
            return this;
        }

        public Builder viewIOSUserCount(Long viewIOSUserCount) {
            this.viewIOSUserCount = viewIOSUserCount;
            return this;
        }

        public Builder viewAndUserCount(Long viewAndUserCount) {
            this.viewAndUserCount = viewAndUserCount;
            return this;
        }

        public Builder viewTotalCount(Long viewTotalCount) {
            this.viewTotalCount = viewTotalCount;
            return this;
        }

        public Builder viewIOSCount(Long viewIOSCount) {
            this.viewIOSCount = viewIOSCount;
            return this;
        }

        public Builder viewAndCount(Long viewAndCount) {
            this.viewAndCount = viewAndCount;
            return this;
        }

        @Override
        public PBViewStatisticRsp build() {
            // Creates a new response from the builder's current values. Building twice without
            // changes gives two equal but distinct messages.
            return new PBViewStatisticRsp(this);
        }
    }

}
