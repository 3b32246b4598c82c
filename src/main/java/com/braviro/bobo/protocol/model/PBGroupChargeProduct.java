/*
 * Describes one group charge product as an immutable Wire message holding a product id, a day
 * count and a coin price. It is created either directly through the three-argument constructor or
 * by setting a Builder and calling build. The equals and hashCode methods both cover the same
 * three fields, so two products with the same id, days and coins compare equal and hash alike.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChargeProduct extends Message {

    /**
     * These are the default values for each field, but no constructor substitutes them, so any
     * field the builder never set remains null.
     */
    public static final String DEFAULT_PRODUCTID = "";
    public static final Integer DEFAULT_DAYS = 0;
    public static final Integer DEFAULT_WINCOIN = 0;
    private static final long serialVersionUID = 0L;
    /**
     * 产品id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String productId;
    /**
     * 天数
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer days;

    public PBGroupChargeProduct(String productId, Integer days, Integer winCoin) {
        this.productId = productId;
        this.days = days;
        this.winCoin = winCoin;
    }

    /**
     * Delegates to the public constructor so that both ways of creating a product assign the
     * fields the same way, then passes the builder to setBuilder.
     */
    private PBGroupChargeProduct(Builder builder) {
        this(builder.productId, builder.days, builder.winCoin);
        setBuilder(builder);
    }

    /**
     * 博赢币
     */
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer winCoin;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChargeProduct)) return false;
        PBGroupChargeProduct other = (PBGroupChargeProduct) o;
        return equals(productId, other.productId)
                && equals(days, other.days)
                && equals(winCoin, other.winCoin);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base hashCode field. For example, a null productId with 30
        // days and a null winCoin gives 0, then 30, then 1110.
        int result = hashCode;
        if (result == 0) {
            result = productId != null ? productId.hashCode() : 0;
            result = result * 37 + (days != null ? days.hashCode() : 0);
            result = result * 37 + (winCoin != null ? winCoin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChargeProduct> {

        public String productId;
        public Integer days;
        public Integer winCoin;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; otherwise all three fields are copied so they can
         * be edited before build.
         */
        public Builder(PBGroupChargeProduct message) {
            super(message);
            if (message == null) return;
            this.productId = message.productId;
            this.days = message.days;
            this.winCoin = message.winCoin;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder days(Integer days) {
            this.days = days;
            return this;
        }

        public Builder winCoin(Integer winCoin) {
            this.winCoin = winCoin;
            return this;
        }

        @Override
        public PBGroupChargeProduct build() {
            return new PBGroupChargeProduct(this);
        }
    }
}
