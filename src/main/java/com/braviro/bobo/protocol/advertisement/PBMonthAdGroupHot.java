/*
 * Immutable protocol-buffer message pairing a title string with a repeated list of PBAdGroupHot
 * entries; PBMonthAdGroupHotList nests these as its items. The list goes through immutableCopyOf
 * in the constructor, through checkForNulls when it is set on the Builder, and through copyOf when
 * a Builder starts from an existing message. equals compares the title and the list, and hashCode
 * folds both into a cached value.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBMonthAdGroupHot extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final List<PBAdGroupHot> DEFAULT_ITEMS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String title;

    /**
     * Tag 2 repeats, so each list element is sent as its own nested PBAdGroupHot entry.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = PBAdGroupHot.class)
    public final List<PBAdGroupHot> items;

    public PBMonthAdGroupHot(String title, List<PBAdGroupHot> items) {
        this.title = title;
        this.items = immutableCopyOf(items);
    }

    private PBMonthAdGroupHot(Builder builder) {
        this(builder.title, builder.items);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMonthAdGroupHot)) return false;
        PBMonthAdGroupHot other = (PBMonthAdGroupHot) o;
        // The list comparison is order-sensitive, so the same entries in a different order are not
        // equal.
        return equals(title, other.title)
                && equals(items, other.items);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            // A null list adds 1, which matches an empty list's hash; a null title with an empty
            // list gives 0*37+1 = 1.
            result = result * 37 + (items != null ? items.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMonthAdGroupHot> {

        public String title;

        public List<PBAdGroupHot> items;

        public Builder() {
        }

        /**
         * A null message leaves both title and items null.
         */
        public Builder(PBMonthAdGroupHot message) {
            super(message);
            if (message == null) return;
            this.title = message.title;
            this.items = copyOf(message.items);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder items(List<PBAdGroupHot> items) {
            this.items = checkForNulls(items);
            return this;
        }

        @Override
        public PBMonthAdGroupHot build() {
            return new PBMonthAdGroupHot(this);
        }
    }
}
