/*
 * Immutable protobuf response holding two independent repeated lists, PBLeague entries at tag 1
 * and PBMatch entries at tag 2. Nothing here links a match to a league or keeps the two lists in
 * step. Builder collects the lists, and build() passes them through the private constructor into
 * the public one, where each goes through immutableCopyOf. equals compares both lists, and
 * hashCode combines them into a value cached on the instance.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQueryMatchResultRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<PBLeague> DEFAULT_LEAGUES = Collections.emptyList();
    public static final List<PBMatch> DEFAULT_MATCHES = Collections.emptyList();

    /**
     * Each list element is written as its own entry under that list's tag, in list order.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = PBLeague.class, tag = 1)
    public final List<PBLeague> leagues;

    @ProtoField(label = Message.Label.REPEATED, messageType = PBMatch.class, tag = 2)
    public final List<PBMatch> matches;

    /**
     * Both lists go through immutableCopyOf before being stored in the final fields.
     */
    public PBQueryMatchResultRsp(final List<PBLeague> leagues, final List<PBMatch> matches) {
        super();
        this.leagues = immutableCopyOf(leagues);
        this.matches = immutableCopyOf(matches);
    }

    private PBQueryMatchResultRsp(final PBQueryMatchResultRsp.Builder builder) {
        this(builder.leagues, builder.matches);
        this.setBuilder(builder);
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PBQueryMatchResultRsp)) {
            return false;
        }
        final PBQueryMatchResultRsp pbQueryMatchResultRsp = (PBQueryMatchResultRsp)o;
        return this.equals(this.leagues, pbQueryMatchResultRsp.leagues) && this.equals(this.matches, pbQueryMatchResultRsp.matches);
    }

    /**
     * A null list counts as 1, the same value the List contract gives an empty list. The leagues
     * hash is multiplied by 37 and the matches hash is added. For example, with both lists null: 1
     * * 37 + 1 = 38.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int leaguesHash;
            if (this.leagues != null) {
                leaguesHash = this.leagues.hashCode();
            }
            else {
                leaguesHash = 1;
            }
            final int afterLeagues = leaguesHash * 37;
            int matchesHash;
            if (this.matches != null) {
                matchesHash = this.matches.hashCode();
            }
            else {
                matchesHash = 1;
            }
            this.hashCode = afterLeagues + matchesHash;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<PBQueryMatchResultRsp>
    {
        public List<PBLeague> leagues;
        public List<PBMatch> matches;

        public Builder() {
        }

        /**
         * A null message leaves both lists null. Otherwise each list is taken through copyOf.
         */
        public Builder(final PBQueryMatchResultRsp message) {
            super(message);
            if (message == null) {
                return;
            }
            this.leagues = copyOf(message.leagues);
            this.matches = copyOf(message.matches);
        }

        /**
         * checkForNulls screens each incoming list for null elements before it is stored. The same
         * applies to matches below.
         */
        public Builder leagues(final List<PBLeague> list) {
            this.leagues = checkForNulls(list);
            return this;
        }

        public Builder matches(final List<PBMatch> list) {
            this.matches = checkForNulls(list);
            return this;
        }

        /**
         * Returns a new response built from the builder's current lists.
         */
        public PBQueryMatchResultRsp build() {
            return new PBQueryMatchResultRsp(this);
        }
    }

}
