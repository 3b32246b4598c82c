/*
 * Protobuf message describing one league: a string id, a name and a colour, a first flag, a match
 * count, and two integer type codes. It is the element type of the leagues lists in
 * PBGetCurrentMatchRsp and PBLeagueList. Values go into the nested Builder, build passes all seven
 * to the constructor, and Builder(message) copies them back out so an altered league can be
 * rebuilt. equals and hashCode include every field, and the hash is cached in the inherited field
 * once it is nonzero.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBLeague extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not apply these defaults, so a field left unset stays null until a
     * reader substitutes the matching constant.
     */
    public static final String DEFAULT_LEAGUEID = "";
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_ISFIRST = false;
    public static final Integer DEFAULT_MATCHCOUNT = 0;
    public static final Integer DEFAULT_GROUPTYPE = 0;
    public static final Integer DEFAULT_LEAGUETYPE = 0;
    public static final String DEFAULT_LEAGUECOLOR = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String leagueId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String name;

    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean isFirst;

    /**
     * matchCount is UINT32 held in an Integer, so a count above Integer.MAX_VALUE reads back
     * negative. groupType and leagueType are INT32 and can carry negative codes.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer matchCount;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer groupType;

    /**
     * leagueType is a raw Integer. PBLeagueType defines 1 and 2, but nothing here checks the value
     * against that enum.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer leagueType;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String leagueColor;

    public PBLeague(String leagueId, String name, Boolean isFirst, Integer matchCount, Integer groupType, Integer leagueType, String leagueColor) {
        this.leagueId = leagueId;
        this.name = name;
        this.isFirst = isFirst;
        this.matchCount = matchCount;
        this.groupType = groupType;
        this.leagueType = leagueType;
        this.leagueColor = leagueColor;
    }

    private PBLeague(Builder builder) {
        this(builder.leagueId, builder.name, builder.isFirst, builder.matchCount, builder.groupType, builder.leagueType, builder.leagueColor);
        // setBuilder runs after all seven fields are assigned by the delegating constructor.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBLeague)) return false;
        PBLeague o = (PBLeague) other;
        return equals(leagueId, o.leagueId)
                && equals(name, o.name)
                && equals(isFirst, o.isFirst)
                && equals(matchCount, o.matchCount)
                && equals(groupType, o.groupType)
                && equals(leagueType, o.leagueType)
                && equals(leagueColor, o.leagueColor);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in order as result*37 plus the field's hash, so reordering these
            // lines changes every hash value. With only isFirst true (hash 1231) and everything
            // else null, the result is 1231*37^4 = 2307092191, which overflows int and wraps to
            // -1987875105.
            result = leagueId != null ? leagueId.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (isFirst != null ? isFirst.hashCode() : 0);
            result = result * 37 + (matchCount != null ? matchCount.hashCode() : 0);
            result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
            result = result * 37 + (leagueType != null ? leagueType.hashCode() : 0);
            result = result * 37 + (leagueColor != null ? leagueColor.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBLeague> {

        public String leagueId;
        public String name;
        public Boolean isFirst;
        public Integer matchCount;
        public Integer groupType;
        public Integer leagueType;
        public String leagueColor;

        public Builder() {
        }

        public Builder(PBLeague message) {
            super(message);
            // A null message leaves all seven builder fields null. Otherwise each value is carried
            // over unchanged.
            if (message == null) return;
            this.leagueId = message.leagueId;
            this.name = message.name;
            this.isFirst = message.isFirst;
            this.matchCount = message.matchCount;
            this.groupType = message.groupType;
            this.leagueType = message.leagueType;
            this.leagueColor = message.leagueColor;
        }

        public Builder leagueId(String leagueId) {
            this.leagueId = leagueId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder isFirst(Boolean isFirst) {
            this.isFirst = isFirst;
            return this;
        }

        public Builder matchCount(Integer matchCount) {
            this.matchCount = matchCount;
            return this;
        }

        public Builder groupType(Integer groupType) {
            this.groupType = groupType;
            return this;
        }

        public Builder leagueType(Integer leagueType) {
            this.leagueType = leagueType;
            return this;
        }

        public Builder leagueColor(String leagueColor) {
            this.leagueColor = leagueColor;
            return this;
        }

        @Override
        public PBLeague build() {
            return new PBLeague(this);
        }
    }
}
