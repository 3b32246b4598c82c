/*
 * Immutable Wire protobuf message for a page of PBGroup entries, with its PBPageInfo and two
 * unsigned 64-bit totals. The list goes through immutableCopyOf in the constructor, while
 * Builder's groups setter uses checkForNulls and its copying constructor uses copyOf. build()
 * passes the builder's four fields to the public constructor, and equals and hashCode cover those
 * same four fields in the same order.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupList extends Message {

    public static final List<PBGroup> DEFAULT_GROUPS = Collections.emptyList();
    public static final Long DEFAULT_ONLINECOUNT = 0L;
    public static final Long DEFAULT_TOTALMATCHQUIZCOUNT = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBGroup.class)
    public final List<PBGroup> groups;
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;
    /**
     * UINT64 is read into a signed Long, so values past Long.MAX_VALUE show up negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long onlineCount;
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long totalMatchQuizCount;

    public PBGroupList(List<PBGroup> groups, PBPageInfo pageInfo, Long onlineCount, Long totalMatchQuizCount) {
        this.groups = immutableCopyOf(groups);
        this.pageInfo = pageInfo;
        this.onlineCount = onlineCount;
        this.totalMatchQuizCount = totalMatchQuizCount;
    }

    private PBGroupList(Builder builder) {
        this(builder.groups, builder.pageInfo, builder.onlineCount, builder.totalMatchQuizCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupList)) return false;
        PBGroupList other = (PBGroupList) o;
        return equals(groups, other.groups)
                && equals(pageInfo, other.pageInfo)
                && equals(onlineCount, other.onlineCount)
                && equals(totalMatchQuizCount, other.totalMatchQuizCount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty list hashes to 1 by the List contract, the same as the fallback for null.
            // Example: empty groups, null pageInfo, onlineCount = 2 and totalMatchQuizCount = 10
            // give 1, then 37, then 37*37+2 = 1371, then 1371*37+10 = 50737.
            result = groups != null ? groups.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            result = result * 37 + (onlineCount != null ? onlineCount.hashCode() : 0);
            result = result * 37 + (totalMatchQuizCount != null ? totalMatchQuizCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupList> {

        public List<PBGroup> groups;
        public PBPageInfo pageInfo;
        public Long onlineCount;
        public Long totalMatchQuizCount;

        public Builder() {
        }

        public Builder(PBGroupList message) {
            super(message);
            if (message == null) return;
            // Only the list goes through copyOf; the other three fields are taken across as plain
            // references.
            this.groups = copyOf(message.groups);
            this.pageInfo = message.pageInfo;
            this.onlineCount = message.onlineCount;
            this.totalMatchQuizCount = message.totalMatchQuizCount;
        }

        /**
         * Replaces any earlier list rather than appending to it.
         */
        public Builder groups(List<PBGroup> groups) {
            this.groups = checkForNulls(groups);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        public Builder onlineCount(Long onlineCount) {
            this.onlineCount = onlineCount;
            return this;
        }

        public Builder totalMatchQuizCount(Long totalMatchQuizCount) {
            this.totalMatchQuizCount = totalMatchQuizCount;
            return this;
        }

        @Override
        public PBGroupList build() {
            return new PBGroupList(this);
        }
    }
}
