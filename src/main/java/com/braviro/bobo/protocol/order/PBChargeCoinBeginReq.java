/*
 * Immutable Wire protobuf request that groups a user, a coin product, a payment order id and a
 * payment channel number, nesting the PBWinUser and PBWinCoinProduct messages by tag. The nested
 * Builder collects fields through chained setters. Its build() routes them through the private
 * constructor into the public one, so every field is assigned in one place. equals and hashCode
 * both walk all four fields in tag order; the hash folds each field in with multiplier 37 and
 * caches the result.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeCoinBeginReq extends Message {

    public static final String DEFAULT_PAYMENTORDERID = "";
    public static final Integer DEFAULT_PAYMENTCHANNEL = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 4 are the field identifiers on the wire. Changing a number breaks decoding of
     * messages that were encoded with the old one.
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;
    @ProtoField(tag = 2)
    public final PBWinCoinProduct product;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String paymentOrderId;
    /**
     * Declared int32, so a negative channel fits in the Integer but is encoded by protobuf as a
     * ten-byte varint.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer paymentChannel;

    public PBChargeCoinBeginReq(PBWinUser user, PBWinCoinProduct product,
                                String paymentOrderId,
                                Integer paymentChannel) {
        this.user = user;
        this.product = product;
        this.paymentOrderId = paymentOrderId;
        this.paymentChannel = paymentChannel;
    }

    /**
     * Runs the public constructor with the builder's four values in declaration order, then
     * attaches the builder to the Message base.
     */
    private PBChargeCoinBeginReq(Builder builder) {
        this(builder.user, builder.product, builder.paymentOrderId, builder.paymentChannel);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBChargeCoinBeginReq)) return false;
        PBChargeCoinBeginReq o = (PBChargeCoinBeginReq) other;
        return equals(user, o.user)
                && equals(product, o.product)
                && equals(paymentOrderId, o.paymentOrderId)
                && equals(paymentChannel, o.paymentChannel);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fold example: with only paymentChannel set to 2 and the other fields null, result
            // stays 0 for three steps and then becomes 0 * 37 + 2 = 2.
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (product != null ? product.hashCode() : 0);
            result = result * 37 + (paymentOrderId != null ? paymentOrderId.hashCode() : 0);
            result = result * 37 + (paymentChannel != null ? paymentChannel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBChargeCoinBeginReq> {

        public PBWinUser user;
        public PBWinCoinProduct product;
        public String paymentOrderId;
        public Integer paymentChannel;

        public Builder() {
        }

        /**
         * Copies all four fields by reference from an existing request. A null message leaves the
         * builder with every field null.
         */
        public Builder(PBChargeCoinBeginReq message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
            this.product = message.product;
            this.paymentOrderId = message.paymentOrderId;
            this.paymentChannel = message.paymentChannel;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder product(PBWinCoinProduct product) {
            this.product = product;
            return this;
        }

        public Builder paymentOrderId(String paymentOrderId) {
            this.paymentOrderId = paymentOrderId;
            return this;
        }

        public Builder paymentChannel(Integer paymentChannel) {
            this.paymentChannel = paymentChannel;
            return this;
        }

        @Override
        public PBChargeCoinBeginReq build() {
            return new PBChargeCoinBeginReq(this);
        }
    }

}
