/*
 * Protobuf message that pairs a single-precision handicap value with a match count, and it is the
 * element type of the handicaps list in PBGetCurrentMatchRsp. Values are set on the Builder and
 * build passes both to the constructor. equals and hashCode cover both fields.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBHandicap extends Message {

    private static final long serialVersionUID = 0L;

    public static final Float DEFAULT_HANDICAP = 0F;
    public static final Integer DEFAULT_MATCHCOUNT = 0;

    /**
     * FLOAT is single precision, so values such as 0.25 or 0.5 are stored exactly while 0.1 is
     * not.
     */
    @ProtoField(tag = 1, type = Datatype.FLOAT)
    public final Float handicap;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer matchCount;

    public PBHandicap(Float handicap, Integer matchCount) {
        this.handicap = handicap;
        this.matchCount = matchCount;
    }

    private PBHandicap(Builder builder) {
        this(builder.handicap, builder.matchCount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBHandicap)) return false;
        PBHandicap o = (PBHandicap) other;
        return equals(handicap, o.handicap)
                && equals(matchCount, o.matchCount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Float.hashCode hashes the bit pattern, so 0.0F and -0.0F give different hashes. As a
            // worked case, handicap null with matchCount 5 gives 0*37+5 = 5.
            result = handicap != null ? handicap.hashCode() : 0;
            result = result * 37 + (matchCount != null ? matchCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBHandicap> {

        public Float handicap;
        public Integer matchCount;

        public Builder() {
        }

        /**
         * A null message leaves both builder fields null. Otherwise handicap and matchCount are
         * copied across as they are.
         */
        public Builder(PBHandicap message) {
            super(message);
            if (message == null) return;
            this.handicap = message.handicap;
            this.matchCount = message.matchCount;
        }

        public Builder handicap(Float handicap) {
            this.handicap = handicap;
            return this;
        }

        public Builder matchCount(Integer matchCount) {
            this.matchCount = matchCount;
            return this;
        }

        @Override
        public PBHandicap build() {
            return new PBHandicap(this);
        }
    }
}
