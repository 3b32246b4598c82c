/*
 * Asks to recharge a group on behalf of a user as a Wire protobuf message. It pairs the paying
 * user id and the target group id with a nested PBGroupChargeProduct message. Builder gathers the
 * three values and build() hands them to the public constructor. equals and hashCode reach into
 * the nested product through its own equals and hashCode.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRechargeGroupReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_GROUPID = "";

    /**
     * 充值用户id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * 充值到的群群
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String groupId;

    /**
     * No Datatype is given, so Wire treats this as an embedded message field of type
     * PBGroupChargeProduct. It stays null when unset.
     */
    @ProtoField(tag = 3)
    public final PBGroupChargeProduct chargeProduct;

    public PBRechargeGroupReq(String userId, String groupId, PBGroupChargeProduct chargeProduct) {
        this.userId = userId;
        this.groupId = groupId;
        this.chargeProduct = chargeProduct;
    }

    private PBRechargeGroupReq(Builder builder) {
        this(builder.userId, builder.groupId, builder.chargeProduct);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBRechargeGroupReq)) return false;
        PBRechargeGroupReq o = (PBRechargeGroupReq) other;
        // Equality depends on PBGroupChargeProduct's own equals. Two requests with the same ids
        // but different product contents are unequal.
        return equals(userId, o.userId)
                && equals(groupId, o.groupId)
                && equals(chargeProduct, o.chargeProduct);
    }

    @Override
    public int hashCode() {
        // A null product adds 0. Otherwise the product's hashCode is folded in last, after userId
        // and groupId, and the total is cached unless it comes out 0.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (chargeProduct != null ? chargeProduct.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBRechargeGroupReq> {

        public String userId;
        public String groupId;
        public PBGroupChargeProduct chargeProduct;

        public Builder() {
        }

        public Builder(PBRechargeGroupReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.groupId = message.groupId;
            this.chargeProduct = message.chargeProduct;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder chargeProduct(PBGroupChargeProduct chargeProduct) {
            this.chargeProduct = chargeProduct;
            return this;
        }

        @Override
        public PBRechargeGroupReq build() {
            return new PBRechargeGroupReq(this);
        }
    }
}
