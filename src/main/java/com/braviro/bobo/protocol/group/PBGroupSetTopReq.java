/*
 * Asks for a group to be marked or unmarked as top, as an immutable Wire message with two required
 * fields: the flag and the group. The Builder collects both, and build() first verifies that each
 * is set before constructing the message.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupSetTopReq extends Message {

    /**
     * Fallback for isTop when it is absent; since the field is required, build() still rejects a
     * null flag.
     */
    public static final Boolean DEFAULT_ISTOP = false;

    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.BOOL)
    public final Boolean isTop;
    /**
     * Required like isTop, so build() throws if it is null.
     */
    @ProtoField(tag = 2, label = Label.REQUIRED)
    public final PBGroup group;

    public PBGroupSetTopReq(Boolean isTop, PBGroup group) {
        this.isTop = isTop;
        this.group = group;
    }

    private PBGroupSetTopReq(Builder builder) {
        this(builder.isTop, builder.group);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupSetTopReq)) return false;
        PBGroupSetTopReq o = (PBGroupSetTopReq) other;
        return equals(isTop, o.isTop)
                && equals(group, o.group);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A Boolean hashes to 1231 for true and 1237 for false; with a null group, true gives
            // 1231*37+0 = 45547.
            result = isTop != null ? isTop.hashCode() : 0;
            result = result * 37 + (group != null ? group.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupSetTopReq> {

        public Boolean isTop;
        public PBGroup group;

        public Builder() {
        }

        public Builder(PBGroupSetTopReq message) {
            super(message);
            if (message == null) return;
            this.isTop = message.isTop;
            this.group = message.group;
        }

        public Builder isTop(Boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        public Builder group(PBGroup group) {
            this.group = group;
            return this;
        }

        @Override
        public PBGroupSetTopReq build() {
            // Throws when isTop or group is still null, so a request cannot be built without both.
            checkRequiredFields();
            return new PBGroupSetTopReq(this);
        }
    }
}
