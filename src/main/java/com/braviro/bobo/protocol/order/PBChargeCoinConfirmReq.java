/*
 * Immutable Wire protobuf request that carries the outcome of a coin charge. It holds order, user
 * and product ids, the nested product message, coin and RMB amounts, a status, and the
 * payment-side order id, transaction id, result, info and channel. The Builder gathers these
 * through chained setters, and build() hands them to the private constructor. That constructor
 * forwards all twelve in declaration order to the public constructor and then attaches the
 * builder. equals and hashCode walk the same twelve fields in the same order, so adding a field
 * means updating the constructor, the builder copy, equals and hashCode together.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeCoinConfirmReq extends Message {

    /**
     * Default values for the scalar fields. The fields themselves remain null when unset, and
     * readers pair them with these constants.
     */
    public static final String DEFAULT_ORDERID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final Long DEFAULT_WINCOINS = 0L;
    public static final Long DEFAULT_WINRMB = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_PAYMENTORDERID = "";
    public static final String DEFAULT_PAYMENTTRANSID = "";
    public static final String DEFAULT_PAYMENTRESULT = "";
    public static final String DEFAULT_PAYMENTINFO = "";
    public static final Integer DEFAULT_PAYMENTCHANNEL = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String productId;
    @ProtoField(tag = 4)
    public final PBWinCoinProduct product;
    /**
     * A uint64 held in a signed Long, so amounts at or above 2^63 come back negative; for example,
     * 2^64 - 1 reads as -1.
     */
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long winCoins;
    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long winRMB;
    /**
     * Tag 7 is not used in this message. New fields should take a fresh number rather than
     * shifting these, or older encodings decode into the wrong field.
     */
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer status;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String paymentOrderId;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String paymentTransId;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String paymentResult;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public final String paymentInfo;
    @ProtoField(tag = 13, type = Datatype.INT32)
    public final Integer paymentChannel;

    /**
     * Parameter order must match the private constructor's call. With several String parameters in
     * a row, a swapped pair still compiles and silently mislabels data.
     */
    public PBChargeCoinConfirmReq(String orderId,
                                  String userId,
                                  String productId,
                                  PBWinCoinProduct product,
                                  Long winCoins,
                                  Long winRMB,
                                  Integer status,
                                  String paymentOrderId,
                                  String paymentTransId,
                                  String paymentResult,
                                  String paymentInfo,
                                  Integer paymentChannel) {
        this.orderId = orderId;
        this.userId = userId;
        this.productId = productId;
        this.product = product;
        this.winCoins = winCoins;
        this.winRMB = winRMB;
        this.status = status;
        this.paymentOrderId = paymentOrderId;
        this.paymentTransId = paymentTransId;
        this.paymentResult = paymentResult;
        this.paymentInfo = paymentInfo;
        this.paymentChannel = paymentChannel;
    }

    private PBChargeCoinConfirmReq(Builder builder) {
        // Forwards the builder's twelve fields positionally. This sequence alone ties each builder
        // field to its message field.
        this(builder.orderId,
                builder.userId,
                builder.productId,
                builder.product,
                builder.winCoins,
                builder.winRMB,
                builder.status,
                builder.paymentOrderId,
                builder.paymentTransId,
                builder.paymentResult,
                builder.paymentInfo,
                builder.paymentChannel);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBChargeCoinConfirmReq)) return false;
        PBChargeCoinConfirmReq o = (PBChargeCoinConfirmReq) other;
        // Short-circuits at the first differing field. The nested product is compared through its
        // own equals, and two nulls count as equal for every field.
        return equals(orderId, o.orderId)
                && equals(userId, o.userId)
                && equals(productId, o.productId)
                && equals(product, o.product)
                && equals(winCoins, o.winCoins)
                && equals(winRMB, o.winRMB)
                && equals(status, o.status)
                && equals(paymentOrderId, o.paymentOrderId)
                && equals(paymentTransId, o.paymentTransId)
                && equals(paymentResult, o.paymentResult)
                && equals(paymentInfo, o.paymentInfo)
                && equals(paymentChannel, o.paymentChannel);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fold over twelve fields: the first field's hash ends up multiplied by 37 eleven
            // times. int overflow wraps silently, which only changes the hash value. A result of 0
            // is not cached.
            result = orderId != null ? orderId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (product != null ? product.hashCode() : 0);
            result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
            result = result * 37 + (winRMB != null ? winRMB.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (paymentOrderId != null ? paymentOrderId.hashCode() : 0);
            result = result * 37 + (paymentTransId != null ? paymentTransId.hashCode() : 0);
            result = result * 37 + (paymentResult != null ? paymentResult.hashCode() : 0);
            result = result * 37 + (paymentInfo != null ? paymentInfo.hashCode() : 0);
            result = result * 37 + (paymentChannel != null ? paymentChannel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBChargeCoinConfirmReq> {

        public String orderId;
        public String userId;
        public String productId;
        public PBWinCoinProduct product;
        public Long winCoins;
        public Long winRMB;
        public Integer status;
        public String paymentOrderId;
        public String paymentTransId;
        public String paymentResult;
        public String paymentInfo;
        public Integer paymentChannel;

        public Builder() {
        }

        /**
         * Copies all twelve fields by reference, so a caller can change a few, for example status,
         * and rebuild without altering the source. A null message leaves every field null.
         */
        public Builder(PBChargeCoinConfirmReq message) {
            super(message);
            if (message == null) return;
            this.orderId = message.orderId;
            this.userId = message.userId;
            this.productId = message.productId;
            this.product = message.product;
            this.winCoins = message.winCoins;
            this.winRMB = message.winRMB;
            this.status = message.status;
            this.paymentOrderId = message.paymentOrderId;
            this.paymentTransId = message.paymentTransId;
            this.paymentResult = message.paymentResult;
            this.paymentInfo = message.paymentInfo;
            this.paymentChannel = message.paymentChannel;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder product(PBWinCoinProduct product) {
            this.product = product;
            return this;
        }

        public Builder winCoins(Long winCoins) {
            this.winCoins = winCoins;
            return this;
        }

        public Builder winRMB(Long winRMB) {
            this.winRMB = winRMB;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder paymentOrderId(String paymentOrderId) {
            this.paymentOrderId = paymentOrderId;
            return this;
        }

        public Builder paymentTransId(String paymentTransId) {
            this.paymentTransId = paymentTransId;
            return this;
        }

        public Builder paymentResult(String paymentResult) {
            this.paymentResult = paymentResult;
            return this;
        }

        public Builder paymentInfo(String paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        public Builder paymentChannel(Integer paymentChannel) {
            this.paymentChannel = paymentChannel;
            return this;
        }

        @Override
        public PBChargeCoinConfirmReq build() {
            return new PBChargeCoinConfirmReq(this);
        }
    }

}
