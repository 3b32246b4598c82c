/*
 * Request message naming an ad audit by adAuditId together with the status to apply to it. The
 * Builder sets the two fields through chained calls, and build() hands them through the private
 * constructor to the public one. The built message compares and hashes both fields, caching the
 * hash.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdAuditProcessReq extends Message {

    /**
     * These defaults are only constants for readers. An unset status or adAuditId stays null in
     * the built message, and build() checks for neither.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_ADAUDITID = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * 审核处理状态
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer status;
    /**
     * 广告审核id
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long adAuditId;

    public PBAdAuditProcessReq(Integer status, Long adAuditId) {
        this.status = status;
        this.adAuditId = adAuditId;
    }

    private PBAdAuditProcessReq(Builder builder) {
        this(builder.status, builder.adAuditId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBAdAuditProcessReq)) return false;
        PBAdAuditProcessReq o = (PBAdAuditProcessReq) other;
        return equals(status, o.status)
                && equals(adAuditId, o.adAuditId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: status 1 and adAuditId 5 give 1*37 + Long.hashCode(5) = 37+5 = 42. With
            // both fields null the result is 0, so the cache never holds and the hash is
            // recomputed on every call.
            result = status != null ? status.hashCode() : 0;
            result = result * 37 + (adAuditId != null ? adAuditId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBAdAuditProcessReq> {

        public Integer status;
        public Long adAuditId;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, the same result as the no-argument builder.
         */
        public Builder(PBAdAuditProcessReq message) {
            super(message);
            if (message == null) return;
            this.status = message.status;
            this.adAuditId = message.adAuditId;
        }

        /**
         * 审核处理状态
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 广告审核id
         */
        public Builder adAuditId(Long adAuditId) {
            this.adAuditId = adAuditId;
            return this;
        }

        @Override
        public PBAdAuditProcessReq build() {
            return new PBAdAuditProcessReq(this);
        }
    }
}
