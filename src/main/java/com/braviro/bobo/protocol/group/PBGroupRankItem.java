/*
 * Describes one titled ranking section as an immutable Wire message: a title, the ranked groups in
 * list order, an integer location and an integer type. The Builder collects the values, and
 * build() passes them to the constructor, which stores an unmodifiable copy of the group list.
 * equals and hashCode cover all four fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupRankItem extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_LOCATION = 0;
    public static final Integer DEFAULT_TYPE = 0;

    private static final long serialVersionUID = 0;
    /**
     * Empty fallback for the repeated groups field when it is unset.
     */
    public static final List<PBGroup> DEFAULT_GROUPS = Collections.emptyList();
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String title;
    /**
     * Repeated field whose entries keep the order in which they were supplied, and equals compares
     * them in that order.
     */
    @ProtoField(label = Label.REPEATED, messageType = PBGroup.class, tag = 2)
    public final List<PBGroup> groups;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer location;
    /**
     * Plain int32, so decoded values are not checked against any enum.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer type;

    public PBGroupRankItem(String title, List<PBGroup> groups, Integer location, Integer type) {
        this.title = title;
        // Copying here means the caller's list can change later without altering this message.
        this.groups = immutableCopyOf(groups);
        this.location = location;
        this.type = type;
    }

    private PBGroupRankItem(Builder builder) {
        this(builder.title, builder.groups, builder.location, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupRankItem)) return false;
        PBGroupRankItem o = (PBGroupRankItem) other;
        return equals(title, o.title)
                && equals(groups, o.groups)
                && equals(location, o.location)
                && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            // A null groups list counts as 1, matching an empty list's hash; for example, a null
            // title, empty groups, location 2 and a null type give 0*37+1 = 1, then 1*37+2 = 39,
            // then 39*37+0 = 1443.
            result = result * 37 + (groups != null ? groups.hashCode() : 1);
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupRankItem> {

        public String title;
        public List<PBGroup> groups;
        public Integer location;
        public Integer type;

        public Builder() {
        }

        public Builder(PBGroupRankItem message) {
            super(message);
            if (message == null) return;
            this.title = message.title;
            // The builder gets its own mutable copy, so edits through it leave the source message
            // untouched.
            this.groups = copyOf(message.groups);
            this.location = message.location;
            this.type = message.type;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder groups(List<PBGroup> groups) {
            // Throws if the list holds a null entry.
            this.groups = checkForNulls(groups);
            return this;
        }

        public Builder location(Integer location) {
            this.location = location;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public PBGroupRankItem build() {
            return new PBGroupRankItem(this);
        }
    }
}
