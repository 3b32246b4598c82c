/*
 * Immutable protobuf message that pairs a group name with a repeated list of PBMatchPoint rows.
 * Builder collects both values, and build() passes them through the private constructor into the
 * public one, where the list goes through immutableCopyOf. equals and hashCode cover both fields,
 * and the hash is cached the same way as in the point message.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBMatchPointGroup extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GROUPNAME = "";
    public static final List<PBMatchPoint> DEFAULT_POINTS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String groupName;

    /**
     * A REPEATED field: each PBMatchPoint element is written as its own tag-2 entry, in list
     * order.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = PBMatchPoint.class, tag = 2)
    public final List<PBMatchPoint> points;


    public PBMatchPointGroup(final String groupName, final List<PBMatchPoint> points) {
        super();
        this.groupName = groupName;
        this.points = immutableCopyOf(points);
    }

    private PBMatchPointGroup(final PBMatchPointGroup.Builder builder) {
        this(builder.groupName, builder.points);
        this.setBuilder(builder);
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PBMatchPointGroup)) {
            return false;
        }
        final PBMatchPointGroup pbMatchPointGroup = (PBMatchPointGroup)o;
        return this.equals(this.groupName, pbMatchPointGroup.groupName) && this.equals(this.points, pbMatchPointGroup.points);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int groupNameHash;
            if (this.groupName != null) {
                groupNameHash = this.groupName.hashCode();
            }
            else {
                groupNameHash = 0;
            }
            // The name's hash, or 0 if the name is null, is multiplied by 37 and the list's hash
            // is added. A null list counts as 1, which is the value the List contract gives an
            // empty list. For example, a null name with a null list hashes to 0 * 37 + 1 = 1.
            groupNameHash *= 37;
            int pointsHash;
            if (this.points != null) {
                pointsHash = this.points.hashCode();
            }
            else {
                pointsHash = 1;
            }
            this.hashCode = groupNameHash + pointsHash;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<PBMatchPointGroup>
    {
        public String groupName;
        public List<PBMatchPoint> points;

        public Builder() {
        }

        /**
         * A null message leaves an empty builder. Otherwise the list is taken through copyOf,
         * while the setter below goes through checkForNulls instead.
         */
        public Builder(final PBMatchPointGroup message) {
            super(message);
            if (message == null) {
                return;
            }
            this.groupName = message.groupName;
            this.points = copyOf(message.points);
        }

        public Builder groupName(final String groupName) {
            this.groupName = groupName;
            return this;
        }

        /**
         * Passes the list through checkForNulls, which screens it for null elements before storing
         * it for build().
         */
        public Builder points(final List<PBMatchPoint> list) {
            this.points = checkForNulls(list);
            return this;
        }

        public PBMatchPointGroup build() {
            return new PBMatchPointGroup(this);
        }
    }

 }
