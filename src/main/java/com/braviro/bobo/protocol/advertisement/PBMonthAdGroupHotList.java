/*
 * Immutable protocol-buffer message wrapping a single repeated field, tag 1, of PBMonthAdGroupHot
 * entries. The constructor stores the list through immutableCopyOf. The Builder checks a list for
 * nulls when it is set and copies it with copyOf when seeded from an existing message, and build()
 * hands that list to the constructor.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 热门广告组列表 month hots
 */
public final class PBMonthAdGroupHotList extends Message {

    public static final List<PBMonthAdGroupHot> DEFAULT_MONTHHOTS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBMonthAdGroupHot.class)
    public final List<PBMonthAdGroupHot> monthHots;

    public PBMonthAdGroupHotList(List<PBMonthAdGroupHot> monthHots) {
        this.monthHots = immutableCopyOf(monthHots);
    }

    private PBMonthAdGroupHotList(Builder builder) {
        this(builder.monthHots);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMonthAdGroupHotList)) return false;
        PBMonthAdGroupHotList other = (PBMonthAdGroupHotList) o;
        // This is the only field, so two messages are equal when their lists hold equal entries in
        // the same order.
        return equals(monthHots, other.monthHots);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is simply the list's own hash, or 1 when the list is null; 1 is also the
            // hash of an empty list, so null and empty give the same value.
            result = monthHots != null ? monthHots.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMonthAdGroupHotList> {

        public List<PBMonthAdGroupHot> monthHots;

        public Builder() {
        }

        public Builder(PBMonthAdGroupHotList message) {
            super(message);
            if (message == null) return;
            // A null message leaves monthHots null until a list is set.
            this.monthHots = copyOf(message.monthHots);
        }

        public Builder monthHots(List<PBMonthAdGroupHot> monthHots) {
            this.monthHots = checkForNulls(monthHots);
            return this;
        }

        @Override
        public PBMonthAdGroupHotList build() {
            return new PBMonthAdGroupHotList(this);
        }
    }
}
