/*
 * Immutable protocol-buffer message holding a repeated list of per-ad statistics together with two
 * totals, one for IPs and one for views. The constructor passes the list through immutableCopyOf.
 * The Builder runs checkForNulls when a list is set and copyOf when it starts from an existing
 * message, and build() then hands the builder's list to that constructor. Nothing here derives the
 * totals from the items, so they hold whatever values the sender supplied.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBCheckAdStatisticList extends Message {

    public static final List<PBCheckAdStatistic> DEFAULT_ITEMS = Collections.emptyList();
    public static final Integer DEFAULT_TOTALIP = 0;
    public static final Integer DEFAULT_TOTALVIEW = 0;
    private static final long serialVersionUID = 0L;

    /**
     * REPEATED with messageType marks tag 1 as a list whose elements are each encoded as a nested
     * PBCheckAdStatistic.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBCheckAdStatistic.class)
    public final List<PBCheckAdStatistic> items;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer totalIp;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer totalView;


    public PBCheckAdStatisticList(List<PBCheckAdStatistic> items,
                                  Integer totalIp, Integer totalView) {
        this.items = immutableCopyOf(items);
        this.totalIp = totalIp;
        this.totalView = totalView;
    }

    private PBCheckAdStatisticList(Builder builder) {
        this(builder.items, builder.totalIp,
                builder.totalView);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBCheckAdStatisticList)) return false;
        PBCheckAdStatisticList other = (PBCheckAdStatisticList) o;
        // Lists compare element by element in order, so the same statistics in a different order
        // make the two messages unequal.
        return equals(items, other.items)
                && equals(totalIp, other.totalIp)
                && equals(totalView, other.totalView);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list adds 1, the value List.hashCode gives an empty list, so null and empty
            // hash alike; empty items with totalIp 3 and totalView 4 give (1*37+3)*37+4 = 1484.
            result = items != null ? items.hashCode() : 1;
            result = result * 37 + (totalIp != null ? totalIp.hashCode() : 0);
            result = result * 37 + (totalView != null ? totalView.hashCode() : 0);


            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBCheckAdStatisticList> {

        public List<PBCheckAdStatistic> items;
        public Integer totalIp;
        public Integer totalView;

        public Builder() {
        }

        /**
         * A null message leaves items null, and build() then passes that null on to
         * immutableCopyOf.
         */
        public Builder(PBCheckAdStatisticList message) {
            super(message);
            if (message == null) return;
            this.items = copyOf(message.items);
            this.totalIp = message.totalIp;
            this.totalView = message.totalView;
        }

        /**
         * Elements are checked when the list is set, not later at build time.
         */
        public Builder items(List<PBCheckAdStatistic> items) {
            this.items = checkForNulls(items);
            return this;
        }

        public Builder totalIp(Integer totalIp) {
            this.totalIp = totalIp;
            return this;
        }

        public Builder totalView(Integer totalView) {
            this.totalView = totalView;
            return this;
        }

        @Override
        public PBCheckAdStatisticList build() {
            return new PBCheckAdStatisticList(this);
        }
    }
}
