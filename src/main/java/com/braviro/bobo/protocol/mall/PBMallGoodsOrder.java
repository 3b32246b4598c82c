/*
 * Immutable Wire protocol message for one mall goods order. It carries two ids, nested goods and
 * user messages, two INT64 timestamps and an INT32 status code, each tagged 1 to 8 for encoding.
 * Instances come either from the public eight-argument constructor or from the nested Builder,
 * whose build routes through the private constructor and then attaches the builder to the base
 * Message. equals compares all eight fields. hashCode mixes the same eight fields and caches the
 * result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.mall;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMallGoodsOrder extends Message {

    /**
     * Defaults for callers reading absent fields. No code here applies them, so an unset field
     * stays null rather than becoming 0 or the empty string.
     */
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Long DEFAULT_GOODSID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_MODIFYDATE = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    private static final long serialVersionUID = 0L;
    /**
     * 订单ID
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long orderId;
    /**
     * 商品ID
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long goodsId;
    /**
     * 商品信息
     */
    @ProtoField(tag = 3)
    public final PBMallGoods goods;
    /**
     * 用户ID
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String userId;
    /**
     * 用户信息
     */
    @ProtoField(tag = 5)
    public final PBWinUser user;
    /**
     * 下单时间
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long createDate;
    /**
     * 订单更新时间
     */
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long modifyDate;
/**
    * 订单状态，默认：0，其它参考 PBMallGoodsOrderStatus
    */
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer status;
    /**
     * Stores every argument as given, with no null or range checks. status may be any Integer, not
     * only the 0 to 5 codes of PBMallGoodsOrderStatus, and goods is not checked against goodsId.
     */
    public PBMallGoodsOrder(Long orderId, Long goodsId, PBMallGoods goods, String userId, PBWinUser user, Long createDate, Long modifyDate, Integer status) {
        this.orderId = orderId;
        this.goodsId = goodsId;
        this.goods = goods;
        this.userId = userId;
        this.user = user;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
        this.status = status;
    }

    private PBMallGoodsOrder(Builder builder) {
        this(builder.orderId, builder.goodsId, builder.goods, builder.userId, builder.user, builder.createDate, builder.modifyDate, builder.status);
        // Java requires the this(...) call to come first, so the builder can only be registered
        // with the base class after all fields are assigned.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBMallGoodsOrder)) return false;
        PBMallGoodsOrder other = (PBMallGoodsOrder) o;
        // Fields are compared in declaration order with the inherited two-argument equals helper.
        // Because && stops at the first mismatch, a differing orderId skips the nested goods and
        // user comparisons.
        return equals(orderId, other.orderId)
                && equals(goodsId, other.goodsId)
                && equals(goods, other.goods)
                && equals(userId, other.userId)
                && equals(user, other.user)
                && equals(createDate, other.createDate)
                && equals(modifyDate, other.modifyDate)
                && equals(status, other.status);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so an order whose mix comes out 0 (for example all fields
        // null) is recomputed on every call. The result still cannot change, because the fields
        // are final.
        if (result == 0) {
            result = orderId != null ? orderId.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With orderId 5, goodsId 7 and the rest null, result runs 5, then 5*37+7=192, then
            // 192*37=7104, and so on.
            result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
            result = result * 37 + (goods != null ? goods.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable collector whose public fields and chained setters can be filled in any order. build
     * copies the values held at that moment into a new immutable order.
     */
    public static final class Builder extends Message.Builder<PBMallGoodsOrder> {

        public Long orderId;
        public Long goodsId;
        public PBMallGoods goods;
        public String userId;
        public PBWinUser user;
        public Long createDate;
        public Long modifyDate;
        public Integer status;
        public Builder() {
        }

        /**
         * Starts from an existing order so a caller can change a few fields and build a new
         * message. A null message returns early and leaves every field null, as the no-argument
         * constructor does.
         */
        public Builder(PBMallGoodsOrder message) {
            super(message);
            if (message == null) return;
            this.orderId = message.orderId;
            this.goodsId = message.goodsId;
            this.goods = message.goods;
            this.userId = message.userId;
            this.user = message.user;
            this.createDate = message.createDate;
            this.modifyDate = message.modifyDate;
            this.status = message.status;
        }

        /**
         * Each setter only assigns and returns this for chaining, so passing null clears the
         * field.
         */
        public Builder orderId(Long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder goodsId(Long goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder goods(PBMallGoods goods) {
            this.goods = goods;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder modifyDate(Long modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public PBMallGoodsOrder build() {
            // May be called repeatedly, and each call makes a separate message from the current
            // field values.
            return new PBMallGoodsOrder(this);
        }
    }
}
