/*
 * Immutable Wire protocol-buffer message that carries an order's identifiers, a nested
 * PBWinCoinProduct, two unsigned 64-bit amounts, a status code and five payment fields, each bound
 * to a numbered tag. Instances come from the public constructor or from the nested Builder.
 * Builder.build() hands the builder to the private constructor, so the field values and the
 * builder's extra state reach the message together. equals compares all twelve fields, and
 * hashCode folds the same twelve into a value cached on first use. Builder(message) reverses the
 * process so a changed copy can be built.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBWinCoinProduct;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBChargeCoinConfirmReq extends Message
{

    private static final long serialVersionUID = 0L;
    /**
     * Default values for the optional fields; nothing in this class puts them in place of null, so
     * a field left unset reads as null and callers must compare against these constants
     * themselves.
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

    /**
     * Tags, not declaration order, fix each field's encoding; tag 7 is skipped, so nothing a peer
     * sends under tag 7 lands in any field below.
     */
    @ProtoField(tag=1, type=Datatype.STRING)
    public final String orderId;
    @ProtoField(tag=2, type=Datatype.STRING)
    public final String userId;
    @ProtoField(tag=3, type=Datatype.STRING)
    public final String productId;
    @ProtoField(tag=4)
    public final PBWinCoinProduct product;
    /**
     * UINT64 values arrive in a signed Long, so an amount above Long.MAX_VALUE shows up negative
     * in Java, and arithmetic on winCoins or winRMB has to allow for that.
     */
    @ProtoField(tag=5, type=Datatype.UINT64)
    public final Long winCoins;
    @ProtoField(tag=6, type=Datatype.UINT64)
    public final Long winRMB;
    @ProtoField(tag=8, type=Datatype.INT32)
    public final Integer status;
    @ProtoField(tag=9, type=Datatype.STRING)
    public final String paymentOrderId;
    @ProtoField(tag=10, type=Datatype.STRING)
    public final String paymentTransId;
    @ProtoField(tag=11, type=Datatype.STRING)
    public final String paymentResult;
    @ProtoField(tag=12, type=Datatype.STRING)
    public final String paymentInfo;
    @ProtoField(tag=13, type=Datatype.INT32)
    public final Integer paymentChannel;

    /**
     * Stores each argument as given, nulls included; no range or null checks happen here.
     */
    public PBChargeCoinConfirmReq(String orderId, String userId, String productId, PBWinCoinProduct product, Long winCoins, Long winRMB, Integer status, String paymentOrderId, String paymentTransId, String paymentResult, String paymentInfo, Integer paymentChannel)
    {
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

    /**
     * Called only from Builder.build(); this(...) has to be the first statement, so setBuilder
     * runs after every final field is already assigned.
     */
    private PBChargeCoinConfirmReq(Builder builder)
    {
        this(builder.orderId, builder.userId, builder.productId, builder.product, builder.winCoins, builder.winRMB, builder.status, builder.paymentOrderId, builder.paymentTransId, builder.paymentResult, builder.paymentInfo, builder.paymentChannel);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PBChargeCoinConfirmReq))
        {
            return false;
        } else
        {
            PBChargeCoinConfirmReq o = (PBChargeCoinConfirmReq)obj;
            // Compares field by field with Wire's null-safe equals helper and stops at the first
            // mismatch; two messages whose fields are all null are equal.
            return equals(orderId, o.orderId) && equals(userId, o.userId) && equals(productId, o.productId) && equals(product, o.product) && equals(winCoins, o.winCoins) && equals(winRMB, o.winRMB) && equals(status, o.status) && equals(paymentOrderId, o.paymentOrderId) && equals(paymentTransId, o.paymentTransId) && equals(paymentResult, o.paymentResult) && equals(paymentInfo, o.paymentInfo) && equals(paymentChannel, o.paymentChannel);
        }
    }

    public int hashCode()
    {
        // hashCode is a cached field on the Wire base class where 0 means not yet computed, so a
        // message whose fields really hash to 0 is recomputed on every call.
        int result = hashCode;
        if(result == 0)
        {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for example status 2 with all other fields null stays 0 through winRMB, becomes 2 at
            // status, then 74, 2738, 101306, 3748322 and 138687914 over the five payment fields,
            // and larger values wrap around int without harm to hashing.
            int hash = 0;
            hash = hash * 37 + (orderId == null ? 0 : orderId.hashCode());
            hash = hash * 37 + (userId == null ? 0 : userId.hashCode());
            hash = hash * 37 + (productId == null ? 0 : productId.hashCode());
            hash = hash * 37 + (product == null ? 0 : product.hashCode());
            hash = hash * 37 + (winCoins == null ? 0 : winCoins.hashCode());
            hash = hash * 37 + (winRMB == null ? 0 : winRMB.hashCode());
            hash = hash * 37 + (status == null ? 0 : status.hashCode());
            hash = hash * 37 + (paymentOrderId == null ? 0 : paymentOrderId.hashCode());
            hash = hash * 37 + (paymentTransId == null ? 0 : paymentTransId.hashCode());
            hash = hash * 37 + (paymentResult == null ? 0 : paymentResult.hashCode());
            hash = hash * 37 + (paymentInfo == null ? 0 : paymentInfo.hashCode());
            hash = hash * 37 + (paymentChannel == null ? 0 : paymentChannel.hashCode());
            result = hashCode = hash;
        }
        return result;
    }


    /**
     * Mutable collector for the twelve fields; its public fields can be set directly or through
     * the chaining setters, and each build() call makes a new message from the current values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PBChargeCoinConfirmReq>
    {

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

        /**
         * Each setter assigns and returns this so calls chain, e.g. new
         * Builder().orderId(id).status(1).build(); no setter checks its argument.
         */
        public Builder orderId(String orderId)
        {
            this.orderId = orderId;
            return this;
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder productId(String productId)
        {
            this.productId = productId;
            return this;
        }

        public Builder product(PBWinCoinProduct product)
        {
            this.product = product;
            return this;
        }

        public Builder winCoins(Long winCoins)
        {
            this.winCoins = winCoins;
            return this;
        }

        public Builder winRMB(Long winRMB)
        {
            this.winRMB = winRMB;
            return this;
        }

        public Builder status(Integer status)
        {
            this.status = status;
            return this;
        }

        public Builder paymentOrderId(String paymentOrderId)
        {
            this.paymentOrderId = paymentOrderId;
            return this;
        }

        public Builder paymentTransId(String paymentTransId)
        {
            this.paymentTransId = paymentTransId;
            return this;
        }

        public Builder paymentResult(String paymentResult)
        {
            this.paymentResult = paymentResult;
            return this;
        }

        public Builder paymentInfo(String paymentInfo)
        {
            this.paymentInfo = paymentInfo;
            return this;
        }

        public Builder paymentChannel(Integer paymentChannel)
        {
            this.paymentChannel = paymentChannel;
            return this;
        }

        public PBChargeCoinConfirmReq build()
        {
            return new PBChargeCoinConfirmReq(this);
        }

        public Builder()
        {
        }

        /**
         * Seeds a builder from an existing message so a changed copy can be built; super(message)
         * runs first as Java requires, and a null message leaves every field null, as the
         * no-argument constructor does.
         */
        public Builder(PBChargeCoinConfirmReq message)
        {
            super(message);
            if(message == null)
            {
                return;
            } else
            {
                orderId = message.orderId;
                userId = message.userId;
                productId = message.productId;
                // The nested product is taken by reference, so a message built from this builder
                // points at the same PBWinCoinProduct instance as the source.
                product = message.product;
                winCoins = message.winCoins;
                winRMB = message.winRMB;
                status = message.status;
                paymentOrderId = message.paymentOrderId;
                paymentTransId = message.paymentTransId;
                paymentResult = message.paymentResult;
                paymentInfo = message.paymentInfo;
                paymentChannel = message.paymentChannel;
                return;
            }
        }
    }

}
