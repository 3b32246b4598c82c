/*
 * Protobuf message for a set of matches: a repeated PBMatch list under tag 1 and a PBPageInfo
 * message under tag 2. The Builder collects both values and build passes them to the constructor,
 * which wraps only the list with immutableCopyOf. equals and hashCode cover both fields, and the
 * hash is cached once it is nonzero.
 */
package com.braviro.bobo.protocol.match;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBMatchList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBMatch> DEFAULT_MATCHES = Collections.emptyList();

    @ProtoField(label = Label.REPEATED, messageType = PBMatch.class, tag = 1)
    public final List<PBMatch> matches;

    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    /**
     * Only the list goes through immutableCopyOf. pageInfo is kept as the same reference the
     * caller passed in.
     */
    public PBMatchList(List<PBMatch> matches, PBPageInfo pageInfo) {
        this.matches = immutableCopyOf(matches);
        this.pageInfo = pageInfo;
    }

    private PBMatchList(Builder builder) {
        this(builder.matches, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBMatchList)) return false;
        PBMatchList o = (PBMatchList) other;
        return equals(matches, o.matches)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1 and a null pageInfo as 0, so a message with both null hashes
            // to 1*37+0 = 37.
            result = matches != null ? matches.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBMatchList> {

        public List<PBMatch> matches;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBMatchList message) {
            super(message);
            if (message == null) return;
            // copyOf is applied to the list only, so pageInfo remains the same object as in the
            // source message.
            this.matches = copyOf(message.matches);
            this.pageInfo = message.pageInfo;
        }

        public Builder matches(List<PBMatch> matches) {
            // Only the list setter goes through checkForNulls. pageInfo is stored as given.
            this.matches = checkForNulls(matches);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBMatchList build() {
            return new PBMatchList(this);
        }
    }
}
