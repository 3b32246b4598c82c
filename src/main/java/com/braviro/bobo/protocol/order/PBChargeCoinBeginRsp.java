/*
 * Immutable Wire protobuf response that pairs a PBOrder with payment details: a secret string, its
 * type number and two URL strings. Callers fill a Builder with chained setters and call build(),
 * which goes through the private constructor to the public one and attaches the builder to the
 * Message base. Equality compares all five fields null-safely. hashCode folds them in tag order
 * with multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeCoinBeginRsp extends Message {

    public static final String DEFAULT_PAYMENTSECRET = "";
    public static final Integer DEFAULT_SECRETTYPE = 0;
    public static final String DEFAULT_PAYMENTURL = "";
    public static final String DEFAULT_PAYMENTNOTIFYURL = "";
    private static final long serialVersionUID = 0L;
    /**
     * 订单信息
     */
    @ProtoField(tag = 1)
    public final PBOrder order;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String paymentSecret;
    /**
     * Declared uint32 but held in a signed Integer, so a value above 2147483647 reads back
     * negative; for example, 3000000000 becomes -1294967296. Compare it as unsigned when that
     * range matters.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer secretType;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String paymentUrl;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String paymentNotifyUrl;

    public PBChargeCoinBeginRsp(PBOrder order, String paymentSecret, Integer secretType,
                                String paymentUrl, String paymentNotifyUrl) {
        this.order = order;
        this.paymentSecret = paymentSecret;
        this.secretType = secretType;
        this.paymentUrl = paymentUrl;
        this.paymentNotifyUrl = paymentNotifyUrl;
    }

    /**
     * Passes the builder's five fields positionally, so their order must match the public
     * constructor's parameters. setBuilder then hands the remaining builder state to the base.
     */
    private PBChargeCoinBeginRsp(Builder builder) {
        this(builder.order, builder.paymentSecret, builder.secretType, builder.paymentUrl, builder.paymentNotifyUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBChargeCoinBeginRsp)) return false;
        PBChargeCoinBeginRsp o = (PBChargeCoinBeginRsp) other;
        // The base equals helper treats two nulls as equal, so an unset field matches only another
        // unset field and never an empty string.
        return equals(order, o.order)
                && equals(paymentSecret, o.paymentSecret)
                && equals(secretType, o.secretType)
                && equals(paymentUrl, o.paymentUrl)
                && equals(paymentNotifyUrl, o.paymentNotifyUrl);
    }

    @Override
    public int hashCode() {
        // Because every field is final, a cached nonzero hash stays valid for the object's
        // lifetime. A computed 0 is not cached and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = order != null ? order.hashCode() : 0;
            result = result * 37 + (paymentSecret != null ? paymentSecret.hashCode() : 0);
            result = result * 37 + (secretType != null ? secretType.hashCode() : 0);
            result = result * 37 + (paymentUrl != null ? paymentUrl.hashCode() : 0);
            result = result * 37 + (paymentNotifyUrl != null ? paymentNotifyUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBChargeCoinBeginRsp> {

        public PBOrder order;
        public String paymentSecret;
        public Integer secretType;
        public String paymentUrl;
        public String paymentNotifyUrl;

        public Builder() {
        }

        /**
         * Lets a caller derive a modified response without touching the source, for example new
         * Builder(rsp).paymentUrl(u).build(). All five fields are copied by reference, and a null
         * message leaves them null.
         */
        public Builder(PBChargeCoinBeginRsp message) {
            super(message);
            if (message == null) return;
            this.order = message.order;
            this.paymentSecret = message.paymentSecret;
            this.secretType = message.secretType;
            this.paymentUrl = message.paymentUrl;
            this.paymentNotifyUrl = message.paymentNotifyUrl;
        }

        public Builder order(PBOrder order) {
            this.order = order;
            return this;
        }

        public Builder paymentSecret(String paymentSecret) {
            this.paymentSecret = paymentSecret;
            return this;
        }

        public Builder secretType(Integer secretType) {
            this.secretType = secretType;
            return this;
        }

        public Builder paymentUrl(String paymentUrl) {
            this.paymentUrl = paymentUrl;
            return this;
        }

        public Builder paymentNotifyUrl(String paymentNotifyUrl) {
            this.paymentNotifyUrl = paymentNotifyUrl;
            return this;
        }

        @Override
        public PBChargeCoinBeginRsp build() {
            return new PBChargeCoinBeginRsp(this);
        }
    }

}
