/*
 * Immutable Wire protobuf message pairing a group, given both by string identifier and as a nested
 * PBGroup message, with five unsigned 64-bit counters and a total. Builder gathers the fields
 * through chained setters, and build() passes them through the private constructor into the public
 * one, so both paths assign the same eight fields. equals compares all eight fields, with the
 * nested group compared by its own equals. hashCode folds the same fields together with a factor
 * of 37 and caches the result in the base class.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupGiftInfo extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final Long DEFAULT_G1COUNT = 0L;
    public static final Long DEFAULT_G2COUNT = 0L;
    public static final Long DEFAULT_G3COUNT = 0L;
    public static final Long DEFAULT_G4COUNT = 0L;
    public static final Long DEFAULT_G5COUNT = 0L;
    public static final Long DEFAULT_TOTALWINCOIN = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String groupId;
    /**
     * No datatype is given because this field is itself a message; its type comes from the
     * declared PBGroup.
     */
    @ProtoField(tag = 2)
    public final PBGroup group;
    /**
     * UINT64 values are held in a signed Long, so a count above Long.MAX_VALUE reads as negative
     * in Java even though it is unsigned on the wire.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long g1Count;
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long g2Count;
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long g3Count;
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long g4Count;
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long g5Count;
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long totalWinCoin;

    public PBGroupGiftInfo(String groupId, PBGroup group, Long g1Count, Long g2Count, Long g3Count, Long g4Count, Long g5Count, Long totalWinCoin) {
        this.groupId = groupId;
        this.group = group;
        this.g1Count = g1Count;
        this.g2Count = g2Count;
        this.g3Count = g3Count;
        this.g4Count = g4Count;
        this.g5Count = g5Count;
        this.totalWinCoin = totalWinCoin;
    }

    private PBGroupGiftInfo(Builder builder) {
        this(builder.groupId, builder.group, builder.g1Count, builder.g2Count, builder.g3Count, builder.g4Count, builder.g5Count, builder.totalWinCoin);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupGiftInfo)) return false;
        // The class is final, so the instanceof check admits only this exact type, and equality
        // stays symmetric.
        PBGroupGiftInfo other = (PBGroupGiftInfo) o;
        return equals(groupId, other.groupId)
                && equals(group, other.group)
                && equals(g1Count, other.g1Count)
                && equals(g2Count, other.g2Count)
                && equals(g3Count, other.g3Count)
                && equals(g4Count, other.g4Count)
                && equals(g5Count, other.g5Count)
                && equals(totalWinCoin, other.totalWinCoin);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running total by 37 and adds the next field's hash, with
            // null counting as 0. A small non-negative Long hashes to itself. Example with only
            // g1Count = 5 set: 0, 0, 5, then 185, 6845, 253265, 9370805 and finally 346719785
            // after totalWinCoin.
            result = groupId != null ? groupId.hashCode() : 0;
            // The nested group's own hashCode is called here, so its fields feed into this hash
            // too.
            result = result * 37 + (group != null ? group.hashCode() : 0);
            result = result * 37 + (g1Count != null ? g1Count.hashCode() : 0);
            result = result * 37 + (g2Count != null ? g2Count.hashCode() : 0);
            result = result * 37 + (g3Count != null ? g3Count.hashCode() : 0);
            result = result * 37 + (g4Count != null ? g4Count.hashCode() : 0);
            result = result * 37 + (g5Count != null ? g5Count.hashCode() : 0);
            result = result * 37 + (totalWinCoin != null ? totalWinCoin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupGiftInfo> {

        public String groupId;
        public PBGroup group;
        public Long g1Count;
        public Long g2Count;
        public Long g3Count;
        public Long g4Count;
        public Long g5Count;
        public Long totalWinCoin;

        public Builder() {
        }

        /**
         * Takes each field reference from an existing message, so a caller can change a few fields
         * and build a new instance. A null message gives an empty builder.
         */
        public Builder(PBGroupGiftInfo message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.group = message.group;
            this.g1Count = message.g1Count;
            this.g2Count = message.g2Count;
            this.g3Count = message.g3Count;
            this.g4Count = message.g4Count;
            this.g5Count = message.g5Count;
            this.totalWinCoin = message.totalWinCoin;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder group(PBGroup group) {
            this.group = group;
            return this;
        }

        public Builder g1Count(Long g1Count) {
            this.g1Count = g1Count;
            return this;
        }

        public Builder g2Count(Long g2Count) {
            this.g2Count = g2Count;
            return this;
        }

        public Builder g3Count(Long g3Count) {
            this.g3Count = g3Count;
            return this;
        }

        public Builder g4Count(Long g4Count) {
            this.g4Count = g4Count;
            return this;
        }

        public Builder g5Count(Long g5Count) {
            this.g5Count = g5Count;
            return this;
        }

        public Builder totalWinCoin(Long totalWinCoin) {
            this.totalWinCoin = totalWinCoin;
            return this;
        }

        @Override
        public PBGroupGiftInfo build() {
            return new PBGroupGiftInfo(this);
        }
    }
}
