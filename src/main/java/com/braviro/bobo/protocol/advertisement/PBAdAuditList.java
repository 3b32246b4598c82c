/*
 * Paged list message that pairs repeated PBAdAudit items with a PBPageInfo. The Builder gathers
 * both, and its items setter rejects lists holding null elements through checkForNulls. build()
 * routes the values through the public constructor, which stores items via immutableCopyOf.
 * Equality and the cached hash cover both fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdAuditList extends Message {

    public static final List<PBAdAudit> DEFAULT_ITEMS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * REPEATED together with messageType makes each list element encode as its own tag-1 PBAdAudit
     * entry.
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBAdAudit.class)
    public final List<PBAdAudit> items;
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBAdAuditList(List<PBAdAudit> items, PBPageInfo pageInfo) {
        this.items = immutableCopyOf(items);
        this.pageInfo = pageInfo;
    }

    private PBAdAuditList(Builder builder) {
        this(builder.items, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAdAuditList)) return false;
        PBAdAuditList o = (PBAdAuditList) other;
        return equals(items, o.items)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1, the same value List.hashCode gives an empty list. So with
            // pageInfo also null the result is 1*37+0=37.
            result = items != null ? items.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdAuditList> {

        public List<PBAdAudit> items;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBAdAuditList message) {
            super(message);
            if (message == null) return;
            // The list is taken through copyOf rather than as the message's own field, while
            // pageInfo is taken as is.
            this.items = copyOf(message.items);
            this.pageInfo = message.pageInfo;
        }

        public Builder items(List<PBAdAudit> items) {
            this.items = checkForNulls(items);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBAdAuditList build() {
            return new PBAdAuditList(this);
        }
    }
}
