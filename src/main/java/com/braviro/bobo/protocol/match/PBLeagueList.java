/*
 * Protobuf wrapper holding one repeated list of PBLeague entries under tag 1. The Builder's
 * leagues setter runs the list through checkForNulls, and build passes it to the constructor,
 * which wraps it with immutableCopyOf. Builder(message) seeds a builder with copyOf of the
 * message's list.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBLeagueList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBLeague> DEFAULT_LEAGUES = Collections.emptyList();

    @ProtoField(label = Label.REPEATED, messageType = PBLeague.class, tag = 1)
    public final List<PBLeague> leagues;

    public PBLeagueList(List<PBLeague> leagues) {
        this.leagues = immutableCopyOf(leagues);
    }

    private PBLeagueList(Builder builder) {
        this(builder.leagues);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBLeagueList)) return false;
        PBLeagueList o = (PBLeagueList) other;
        return equals(leagues, o.leagues);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, not 0, so the result is cached. An empty list also hashes
            // to 1 under List.hashCode, so null and empty give the same hash.
            result = leagues != null ? leagues.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBLeagueList> {

        public List<PBLeague> leagues;

        public Builder() {
        }

        /**
         * A null message leaves the builder's list null.
         */
        public Builder(PBLeagueList message) {
            super(message);
            if (message == null) return;
            this.leagues = copyOf(message.leagues);
        }

        public Builder leagues(List<PBLeague> leagues) {
            this.leagues = checkForNulls(leagues);
            return this;
        }

        @Override
        public PBLeagueList build() {
            return new PBLeagueList(this);
        }
    }
}
