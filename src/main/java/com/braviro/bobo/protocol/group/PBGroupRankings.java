/*
 * Wraps an ordered list of ranking sections in a single immutable Wire message. The Builder
 * collects the list, and build() passes it to the constructor, which keeps an unmodifiable copy;
 * equals and hashCode depend only on that list.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupRankings extends Message {

    private static final long serialVersionUID = 0;
    public static final List<PBGroupRankItem> DEFAULT_LIST = Collections.emptyList();
    @ProtoField(label = Label.REPEATED, messageType = PBGroupRankItem.class, tag = 1)
    public final List<PBGroupRankItem> list;

    public PBGroupRankings(List<PBGroupRankItem> list) {
        this.list = immutableCopyOf(list);
    }

    private PBGroupRankings(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupRankings)) return false;
        return equals(list, ((PBGroupRankings) other).list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, equal to an empty list's hash, so a message with no
            // sections hashes to 1 either way.
            result = list != null ? list.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupRankings> {

        public List<PBGroupRankItem> list;

        public Builder() {
        }

        public Builder(PBGroupRankings message) {
            super(message);
            if (message == null) return;
            this.list = copyOf(message.list);
        }

        public Builder list(List<PBGroupRankItem> list) {
            // Throws if the list holds a null item; the immutable copy is made only when build()
            // runs the constructor.
            this.list = checkForNulls(list);
            return this;
        }

        @Override
        public PBGroupRankings build() {
            return new PBGroupRankings(this);
        }
    }
}
