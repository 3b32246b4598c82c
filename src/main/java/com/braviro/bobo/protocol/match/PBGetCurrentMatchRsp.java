/*
 * Protobuf response message that carries four repeated collections (leagues, matches, handicaps
 * and point groups) and a currentKind number, all held in final fields. The Wire runtime encodes
 * and decodes it using the ProtoField tags. Callers fill a Builder through its chained setters and
 * call build, which passes the builder's fields to the public constructor, where each list is
 * wrapped with immutableCopyOf. Builder(message) works the other way: it seeds a builder from an
 * existing message so a changed copy can be built. equals and hashCode cover all five fields, and
 * the hash is cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGetCurrentMatchRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructor never applies these defaults, so a field left unset stays null and readers
     * must fall back to the matching constant themselves.
     */
    public static final List<PBLeague> DEFAULT_LEAGUES = Collections.emptyList();
    public static final List<PBMatch> DEFAULT_MATCHES = Collections.emptyList();
    public static final List<PBHandicap> DEFAULT_HANDICAPS = Collections.emptyList();
    public static final List<PBMatchPointGroup> DEFAULT_POINTGROUPS = Collections.emptyList();
    public static final Integer DEFAULT_CURRENTKIND = 0;

    /**
     * Tag numbers 1 to 5 define the wire layout, so changing one breaks decoding of data written
     * by peers that use the old numbering.
     */
    @ProtoField(label = Label.REPEATED, messageType = PBLeague.class, tag = 1)
    public final List<PBLeague> leagues;

    @ProtoField(label = Label.REPEATED, messageType = PBMatch.class, tag = 2)
    public final List<PBMatch> matches;

    @ProtoField(label = Label.REPEATED, messageType = PBHandicap.class, tag = 3)
    public final List<PBHandicap> handicaps;

    @ProtoField(label = Label.REPEATED, messageType = PBMatchPointGroup.class, tag = 4)
    public final List<PBMatchPointGroup> pointGroups;

    /**
     * The field is declared UINT32 but held in an Integer, so a wire value above Integer.MAX_VALUE
     * reads back as a negative number.
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer currentKind;

    public PBGetCurrentMatchRsp(List<PBLeague> leagues, List<PBMatch> matches, List<PBHandicap> handicaps, List<PBMatchPointGroup> pointGroups, Integer currentKind) {
        this.leagues = immutableCopyOf(leagues);
        this.matches = immutableCopyOf(matches);
        this.handicaps = immutableCopyOf(handicaps);
        this.pointGroups = immutableCopyOf(pointGroups);
        this.currentKind = currentKind;
    }

    private PBGetCurrentMatchRsp(Builder builder) {
        this(builder.leagues, builder.matches, builder.handicaps, builder.pointGroups, builder.currentKind);
        // setBuilder runs only after the delegating constructor has assigned every field, and it
        // hands the builder to the Message base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetCurrentMatchRsp)) return false;
        PBGetCurrentMatchRsp o = (PBGetCurrentMatchRsp) other;
        return equals(leagues, o.leagues)
                && equals(matches, o.matches)
                && equals(handicaps, o.handicaps)
                && equals(pointGroups, o.pointGroups)
                && equals(currentKind, o.currentKind);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose fields
        // happen to hash to 0 is rehashed on every call. Null lists add 1 and a null currentKind
        // adds 0. For example, with every field null the steps give 1, then 38, then 1407, then
        // 52060, and finally 52060*37+0 = 1926220.
        int result = hashCode;
        if (result == 0) {
            result = leagues != null ? leagues.hashCode() : 1;
            result = result * 37 + (matches != null ? matches.hashCode() : 1);
            result = result * 37 + (handicaps != null ? handicaps.hashCode() : 1);
            result = result * 37 + (pointGroups != null ? pointGroups.hashCode() : 1);
            result = result * 37 + (currentKind != null ? currentKind.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetCurrentMatchRsp> {

        public List<PBLeague> leagues;
        public List<PBMatch> matches;
        public List<PBHandicap> handicaps;
        public List<PBMatchPointGroup> pointGroups;
        public Integer currentKind;

        public Builder() {
        }

        public Builder(PBGetCurrentMatchRsp message) {
            super(message);
            // A null message leaves every builder field null. Otherwise the lists go through
            // copyOf while currentKind is assigned directly.
            if (message == null) return;
            this.leagues = copyOf(message.leagues);
            this.matches = copyOf(message.matches);
            this.handicaps = copyOf(message.handicaps);
            this.pointGroups = copyOf(message.pointGroups);
            this.currentKind = message.currentKind;
        }

        public Builder leagues(List<PBLeague> leagues) {
            // Each list setter passes its argument through checkForNulls before storing it, unlike
            // currentKind, which is stored exactly as given.
            this.leagues = checkForNulls(leagues);
            return this;
        }

        public Builder matches(List<PBMatch> matches) {
            this.matches = checkForNulls(matches);
            return this;
        }

        public Builder handicaps(List<PBHandicap> handicaps) {
            this.handicaps = checkForNulls(handicaps);
            return this;
        }

        public Builder pointGroups(List<PBMatchPointGroup> pointGroups) {
            this.pointGroups = checkForNulls(pointGroups);
            return this;
        }

        public Builder currentKind(Integer currentKind) {
            this.currentKind = currentKind;
            return this;
        }

        @Override
        public PBGetCurrentMatchRsp build() {
            return new PBGetCurrentMatchRsp(this);
        }
    }
}
