/*
 * Request message recording an ad click, holding the clicking user's ID and, under tag 3, the
 * PBAdPublish that was clicked. The Builder sets both fields, and build() goes through the private
 * constructor, which reuses the public one and then calls setBuilder. Equality and the cached hash
 * cover both fields, so they depend on PBAdPublish's own equals and hashCode.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.group.PBAdPublish;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdClickStatisticReq extends Message {

    public static final String DEFAULT_USERID = "";
    private static final long serialVersionUID = 0L;
    /**
     * 广告点击者Id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;
    /**
     * The annotation leaves the type at its default, so this field is encoded as an embedded
     * message of its declared class.
     */
    @ProtoField(tag = 3)
    public final PBAdPublish adPublish;

    public PBAdClickStatisticReq(String userId, PBAdPublish adPublish) {
        this.userId = userId;
        this.adPublish = adPublish;
    }

    private PBAdClickStatisticReq(Builder builder) {
        this(builder.userId, builder.adPublish);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAdClickStatisticReq)) return false;
        PBAdClickStatisticReq o = (PBAdClickStatisticReq) other;
        return equals(userId, o.userId)
                && equals(adPublish, o.adPublish);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: userId "a" (hash 97) with adPublish null gives 97*37+0 = 3589.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (adPublish != null ? adPublish.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdClickStatisticReq> {

        public String userId;
        public PBAdPublish adPublish;

        public Builder() {
        }

        public Builder(PBAdClickStatisticReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.adPublish = message.adPublish;
        }

        /**
         * 广告点击者Id
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder adPublish(PBAdPublish adPublish) {
            this.adPublish = adPublish;
            return this;
        }

        @Override
        public PBAdClickStatisticReq build() {
            return new PBAdClickStatisticReq(this);
        }
    }
}
