/*
 * Defines an immutable Wire protobuf message describing a live provider by numeric id, name and
 * memo, with the memo on tag 10 rather than 3. It follows the same pattern as PBLiveChannel: a
 * public all-field constructor, and a Builder whose build() feeds a private constructor. equals
 * and hashCode cover all three fields, and the hash is cached in the inherited field.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBLiveProvider extends Message {
    /**
     * These are declared defaults only, since the constructor leaves absent fields null and never
     * substitutes these values.
     */
    public static final Integer DEFAULT_PROVIDERID = Integer.valueOf(0);
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_MEMO = "";
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer providerId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String name;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String memo;

    public PBLiveProvider(Integer providerId, String name, String memo) {
        this.providerId = providerId;
        this.name = name;
        this.memo = memo;
    }

    private PBLiveProvider(Builder builder) {
        this(builder.providerId, builder.name, builder.memo);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBLiveProvider)) {
            return false;
        }
        PBLiveProvider o = (PBLiveProvider) other;
        if (equals(this.providerId, o.providerId) && equals(this.name, o.name) && equals(this.memo, o.memo)) {
            return true;
        }
        return false;
    }

    /**
     * Zero in the cached field means not computed, so a provider with all fields null, whose hash
     * is 0, is recomputed on each call.
     */
    public int hashCode() {
        int hashCode;
        int memoHash = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.providerId != null) {
            hashCode = this.providerId.hashCode();
        } else {
            hashCode = 0;
        }
        // Uses the same result * 37 + next fold as PBLiveChannel. With providerId 2 and name and
        // memo null, the result is ((2 * 37) + 0) * 37 + 0 = 2738.
        int afterName = ((hashCode * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37;
        if (this.memo != null) {
            memoHash = this.memo.hashCode();
        }
        hashCode = afterName + memoHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PBLiveProvider> {
        public String memo;
        public String name;
        public Integer providerId;

        public Builder() {
        }

        /**
         * A null message leaves all three fields null; otherwise the values are taken over so a
         * caller can change one and rebuild.
         */
        public Builder(PBLiveProvider message) {
            super(message);
            if (message != null) {
                this.providerId = message.providerId;
                this.name = message.name;
                this.memo = message.memo;
            }
        }

        public Builder providerId(Integer providerId) {
            this.providerId = providerId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public PBLiveProvider build() {
            return new PBLiveProvider(this);
        }
    }
}
