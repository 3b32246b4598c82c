/*
 * Pairs a userId string on tag 1 with a PBUserShipAddress sub-message on tag 2 in an immutable
 * Wire message, built through the public constructor or the nested Builder.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUpdateUserAddressReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Only userId has a default; shipAddress, a message field, has none and stays null when unset.
     */
    public static final String DEFAULT_USERID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2)
    public final PBUserShipAddress shipAddress;

    public PBUpdateUserAddressReq(String userId, PBUserShipAddress shipAddress) {
        this.userId = userId;
        // shipAddress is kept by reference, so the message and the caller share the same
        // PBUserShipAddress.
        this.shipAddress = shipAddress;
    }

    private PBUpdateUserAddressReq(Builder builder) {
        this(builder.userId, builder.shipAddress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBUpdateUserAddressReq)) return false;
        PBUpdateUserAddressReq other = (PBUpdateUserAddressReq) o;
        return equals(userId, other.userId)
                && equals(shipAddress, other.shipAddress);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // The address adds its own hashCode, with null counting as 0; with both fields null
            // the result is 0, which leaves the cache empty, so it is recomputed on each call.
            result = result * 37 + (shipAddress != null ? shipAddress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUpdateUserAddressReq> {

        public String userId;
        public PBUserShipAddress shipAddress;

        public Builder() {
        }

        public Builder(PBUpdateUserAddressReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            // The builder takes the same address reference, so it points at the original
            // PBUserShipAddress until shipAddress(...) is called.
            this.shipAddress = message.shipAddress;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder shipAddress(PBUserShipAddress shipAddress) {
            this.shipAddress = shipAddress;
            return this;
        }

        @Override
        public PBUpdateUserAddressReq build() {
            return new PBUpdateUserAddressReq(this);
        }
    }

}
