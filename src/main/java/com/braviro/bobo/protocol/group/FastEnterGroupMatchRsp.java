/*
 * Wraps a PBGroup under tag 1 and a PBAdPublish under tag 2 as a Wire protobuf reply. Both fields
 * are nested messages, so equals and hashCode defer to those types' own equals and hashCode.
 * Building goes through the Builder setters, then build(), then the private constructor, which
 * also calls setBuilder.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 快速进群响应
 */
public final class FastEnterGroupMatchRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * 群组信息
     */
    @ProtoField(tag = 1)
    public final PBGroup group;

    /**
     * 广告信息
     */
    @ProtoField(tag = 2)
    public final PBAdPublish adPublish;

    public FastEnterGroupMatchRsp(PBGroup group, PBAdPublish adPublish) {
        this.group = group;
        this.adPublish = adPublish;
    }

    private FastEnterGroupMatchRsp(Builder builder) {
        this(builder.group, builder.adPublish);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The class is final, so this instanceof check admits only FastEnterGroupMatchRsp and
        // keeps equals symmetric.
        if (!(other instanceof FastEnterGroupMatchRsp)) return false;
        FastEnterGroupMatchRsp o = (FastEnterGroupMatchRsp) other;
        return equals(group, o.group)
                && equals(adPublish, o.adPublish);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null field adds 0; with group null and adPublish hashing to h, the result is
            // 0*37+h = h.
            result = group != null ? group.hashCode() : 0;
            result = result * 37 + (adPublish != null ? adPublish.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FastEnterGroupMatchRsp> {

        public PBGroup group;
        public PBAdPublish adPublish;

        public Builder() {
        }

        public Builder(FastEnterGroupMatchRsp message) {
            super(message);
            // A null message leaves both fields null, the same as the no-argument constructor.
            if (message == null) return;
            this.group = message.group;
            this.adPublish = message.adPublish;
        }

        /**
         * 群组信息
         */
        public Builder group(PBGroup val) {
            this.group = val;
            return this;
        }

        /**
         * 广告信息
         */
        public Builder adPublish(PBAdPublish val) {
            this.adPublish = val;
            return this;
        }

        @Override
        public FastEnterGroupMatchRsp build() {
            return new FastEnterGroupMatchRsp(this);
        }
    }
}
