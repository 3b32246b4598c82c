/*
 * Protobuf response to a match-by-id request. It holds the PBMatch found, as a nested message
 * under tag 1, and a signed resultCode under tag 2. It uses the same builder flow as the request:
 * setters store values, build passes them to the constructor, and equals and hashCode compare both
 * fields.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetMatchByIdRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULTCODE = 0;

    @ProtoField(tag = 1)
    public final PBMatch match;

    /**
     * INT32 lets resultCode carry negative codes, unlike the UINT32 fields elsewhere in this
     * package.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer resultCode;

    public PBGetMatchByIdRsp(PBMatch match, Integer resultCode) {
        this.match = match;
        this.resultCode = resultCode;
    }

    private PBGetMatchByIdRsp(Builder builder) {
        this(builder.match, builder.resultCode);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGetMatchByIdRsp)) return false;
        PBGetMatchByIdRsp o = (PBGetMatchByIdRsp) other;
        return equals(match, o.match)
                && equals(resultCode, o.resultCode);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The match's own hashCode is folded in first. If both match and resultCode are null
            // the result is 0, which is never cached, so such a message rehashes on every call.
            result = match != null ? match.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGetMatchByIdRsp> {

        public PBMatch match;
        public Integer resultCode;

        public Builder() {
        }

        /**
         * A null message leaves both builder fields null. Otherwise the same match reference and
         * resultCode are carried over.
         */
        public Builder(PBGetMatchByIdRsp message) {
            super(message);
            if (message == null) return;
            this.match = message.match;
            this.resultCode = message.resultCode;
        }

        public Builder match(PBMatch match) {
            this.match = match;
            return this;
        }

        public Builder resultCode(Integer resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        @Override
        public PBGetMatchByIdRsp build() {
            return new PBGetMatchByIdRsp(this);
        }
    }
}
