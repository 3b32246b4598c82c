/*
 * Immutable Wire protobuf message describing one charge product: two product identifier strings
 * and two 32-bit integers. Instances come from the public four-argument constructor or from
 * Builder, whose setters each store one field and return the builder so calls can chain before
 * build(). equals and hashCode both cover all four fields in declaration order, and the hash is
 * cached in the base class's hashCode field after it is first computed.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChargeProduct extends Message {

    /**
     * These are zero or empty defaults for each field, but the constructors never read them, so a
     * field left unset stays null.
     */
    public static final String DEFAULT_PRODUCTID = "";
    public static final Integer DEFAULT_DAYS = 0;
    public static final Integer DEFAULT_WINCOIN = 0;
    public static final String DEFAULT_IOSPRODUCTID = "";
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers, not field names, identify each value in the encoded bytes, so renumbering a tag
     * breaks reading data written with the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String productId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer days;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer winCoin;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String iosProductId;

    /**
     * This public path skips the builder and stores each argument as given, null included.
     */
    public PBGroupChargeProduct(String productId, Integer days, Integer winCoin, String iosProductId) {
        this.productId = productId;
        this.days = days;
        this.winCoin = winCoin;
        this.iosProductId = iosProductId;
    }

    /**
     * build() ends here: the fields are read from the builder as they stand at that moment, and
     * then the builder is handed to the base Message, a step the public constructor skips.
     */
    private PBGroupChargeProduct(Builder builder) {
        this(builder.productId, builder.days, builder.winCoin, builder.iosProductId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBGroupChargeProduct)) return false;
        PBGroupChargeProduct other = (PBGroupChargeProduct) o;
        return equals(productId, other.productId)
                && equals(days, other.days)
                && equals(winCoin, other.winCoin)
                && equals(iosProductId, other.iosProductId);
    }

    @Override
    public int hashCode() {
        // A stored zero means the hash is not yet computed. Example with only days = 30 set: 0
        // from productId, 0*37+30 = 30, then 30*37 = 1110, then 1110*37 = 41070. A hash that truly
        // comes out as zero is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = productId != null ? productId.hashCode() : 0;
            result = result * 37 + (days != null ? days.hashCode() : 0);
            result = result * 37 + (winCoin != null ? winCoin.hashCode() : 0);
            result = result * 37 + (iosProductId != null ? iosProductId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChargeProduct> {

        public String productId;
        public Integer days;
        public Integer winCoin;
        public String iosProductId;

        public Builder() {
        }

        public Builder(PBGroupChargeProduct message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.productId = message.productId;
            this.days = message.days;
            this.winCoin = message.winCoin;
            this.iosProductId = message.iosProductId;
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

        public Builder iosProductId(String iosProductId) {
            this.iosProductId = iosProductId;
            return this;
        }

        @Override
        public PBGroupChargeProduct build() {
            return new PBGroupChargeProduct(this);
        }
    }
}
