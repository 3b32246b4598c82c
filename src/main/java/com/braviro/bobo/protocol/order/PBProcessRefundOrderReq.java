/*
 * Wire request message that pairs a refund id with a status number, built through its Builder and
 * compared by both fields.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

public final class PBProcessRefundOrderReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. Neither constructor applies them, so unset fields stay null.
     */
    public static final Long DEFAULT_REFUNDID = 0L;
    public static final Integer DEFAULT_STATUS = 0;

    @ProtoField(tag = 1, type = INT64)
    public final Long refundId;

    /**
     * Status is signed INT32 on the wire, so a negative status takes the full ten-byte varint.
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer status;

    public PBProcessRefundOrderReq(Long refundId, Integer status) {
        this.refundId = refundId;
        this.status = status;
    }

    private PBProcessRefundOrderReq(Builder builder) {
        this(builder.refundId, builder.status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBProcessRefundOrderReq)) return false;
        PBProcessRefundOrderReq other = (PBProcessRefundOrderReq) o;
        return equals(refundId, other.refundId)
                && equals(status, other.status);
    }

    /**
     * The hash starts from refundId and folds in status by times 37, so refundId 5 and status 1
     * give 5*37+1=186. It is cached in the base field, and a result of 0, as when both are null,
     * is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = refundId != null ? refundId.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBProcessRefundOrderReq> {

        public Long refundId;
        public Integer status;

        public Builder() {
        }

        /**
         * Copies both fields from a message, and a null message gives an empty builder.
         */
        public Builder(PBProcessRefundOrderReq message) {
            super(message);
            if (message == null) return;
            this.refundId = message.refundId;
            this.status = message.status;
        }

        public Builder refundId(Long refundId) {
            this.refundId = refundId;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public PBProcessRefundOrderReq build() {
            return new PBProcessRefundOrderReq(this);
        }
    }
}
