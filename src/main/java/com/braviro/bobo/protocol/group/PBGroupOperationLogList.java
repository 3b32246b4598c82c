/*
 * Carries one page of group operation log entries together with its paging info, as an immutable
 * Wire message. The Builder collects the list and the page info, and build() passes them to the
 * constructor, which stores an unmodifiable copy of the list so later changes to the caller's list
 * do not reach the message.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupOperationLogList extends Message {

    private static final long serialVersionUID = 0;
    /**
     * Empty fallback for the repeated log field when it was left unset.
     */
    public static final List<PBGroupOperationLog> DEFAULT_LOG = Collections.emptyList();
    @ProtoField(label = Label.REPEATED, messageType = PBGroupOperationLog.class, tag = 1)
    public final List<PBGroupOperationLog> log;
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBGroupOperationLogList(List<PBGroupOperationLog> log, PBPageInfo pageInfo) {
        this.log = immutableCopyOf(log);
        this.pageInfo = pageInfo;
    }

    private PBGroupOperationLogList(Builder builder) {
        this(builder.log, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupOperationLogList)) return false;
        PBGroupOperationLogList o = (PBGroupOperationLogList) other;
        return equals(log, o.log)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same as an empty list's hash; for example, an empty log
            // and a null pageInfo give 1*37+0 = 37.
            result = log != null ? log.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupOperationLogList> {

        public List<PBGroupOperationLog> log;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGroupOperationLogList message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own mutable copy, so edits made through the builder
            // leave the source message's list untouched.
            this.log = copyOf(message.log);
            this.pageInfo = message.pageInfo;
        }

        public Builder log(List<PBGroupOperationLog> log) {
            // checkForNulls throws if any entry is null, so a bad list is caught when it is set.
            this.log = checkForNulls(log);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGroupOperationLogList build() {
            return new PBGroupOperationLogList(this);
        }
    }
}
