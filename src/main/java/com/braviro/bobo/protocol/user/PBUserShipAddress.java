/*
 * Defines an immutable Wire message for a user's shipping address: an address id plus the
 * recipient's name, mobile, province, city, area and street address as strings. Messages are built
 * either from the public constructor or from the nested Builder, whose build() routes through a
 * private constructor that also calls setBuilder. A Builder created from an existing message
 * copies its field values, so a changed copy can be produced without touching the original.
 * Equality checks all seven fields, and the hash is computed once from them and cached.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserShipAddress extends Message {

    /**
     * Per-field defaults. The constructors never substitute them, so unset fields remain null and
     * readers must apply these values themselves.
     */
    public static final Long DEFAULT_ADDRESSID = 0L;
    public static final String DEFAULT_SHIPPINGPERSON = "";
    public static final String DEFAULT_SHIPPINGMOBILE = "";
    public static final String DEFAULT_SHIPPINGPROVINCE = "";
    public static final String DEFAULT_SHIPPINGCITY = "";
    public static final String DEFAULT_SHIPPINGAREA = "";
    public static final String DEFAULT_SHIPPINGADDRESS = "";
    private static final long serialVersionUID = 0L;
    /**
     * addressId is a signed INT64. The tags in use jump from 3 to 6, with no field here on tags 4
     * and 5, and giving an existing tag to a different field would misread data encoded earlier.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long addressId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String shippingPerson;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String shippingMobile;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String shippingProvince;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String shippingCity;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String shippingArea;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String shippingAddress;

    /**
     * Assigns every argument as given, with no copying or checks, so null stays null.
     */
    public PBUserShipAddress(Long addressId, String shippingPerson, String shippingMobile, String shippingProvince, String shippingCity, String shippingArea, String shippingAddress) {
        this.addressId = addressId;
        this.shippingPerson = shippingPerson;
        this.shippingMobile = shippingMobile;
        this.shippingProvince = shippingProvince;
        this.shippingCity = shippingCity;
        this.shippingArea = shippingArea;
        this.shippingAddress = shippingAddress;
    }

    /**
     * Reached only from build(); setBuilder passes the builder to the Message base so state kept
     * there moves to the new message.
     */
    private PBUserShipAddress(Builder builder) {
        this(builder.addressId, builder.shippingPerson, builder.shippingMobile, builder.shippingProvince, builder.shippingCity, builder.shippingArea, builder.shippingAddress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBUserShipAddress)) return false;
        PBUserShipAddress o = (PBUserShipAddress) obj;
        return equals(addressId, o.addressId)
                && equals(shippingPerson, o.shippingPerson)
                && equals(shippingMobile, o.shippingMobile)
                && equals(shippingProvince, o.shippingProvince)
                && equals(shippingCity, o.shippingCity)
                && equals(shippingArea, o.shippingArea)
                && equals(shippingAddress, o.shippingAddress);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is recomputed only while the cached value is 0; with all seven fields null
            // it stays 0 and is therefore recomputed on every call. Each field is folded in by
            // multiplying by 37 and adding its hash, so the field order shapes the result.
            result = addressId != null ? addressId.hashCode() : 0;
            result = result * 37 + (shippingPerson != null ? shippingPerson.hashCode() : 0);
            result = result * 37 + (shippingMobile != null ? shippingMobile.hashCode() : 0);
            result = result * 37 + (shippingProvince != null ? shippingProvince.hashCode() : 0);
            result = result * 37 + (shippingCity != null ? shippingCity.hashCode() : 0);
            result = result * 37 + (shippingArea != null ? shippingArea.hashCode() : 0);
            result = result * 37 + (shippingAddress != null ? shippingAddress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserShipAddress> {

        public Long addressId;
        public String shippingPerson;
        public String shippingMobile;
        public String shippingProvince;
        public String shippingCity;
        public String shippingArea;
        public String shippingAddress;

        public Builder() {
        }

        /**
         * Calls super(message), then leaves the builder empty when message is null; otherwise it
         * copies all seven fields.
         */
        public Builder(PBUserShipAddress message) {
            super(message);
            if (message == null) return;
            this.addressId = message.addressId;
            this.shippingPerson = message.shippingPerson;
            this.shippingMobile = message.shippingMobile;
            this.shippingProvince = message.shippingProvince;
            this.shippingCity = message.shippingCity;
            this.shippingArea = message.shippingArea;
            this.shippingAddress = message.shippingAddress;
        }

        /**
         * Setters assign without validation and return this for chaining; null clears a field.
         */
        public Builder addressId(Long addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder shippingPerson(String shippingPerson) {
            this.shippingPerson = shippingPerson;
            return this;
        }

        public Builder shippingMobile(String shippingMobile) {
            this.shippingMobile = shippingMobile;
            return this;
        }

        public Builder shippingProvince(String shippingProvince) {
            this.shippingProvince = shippingProvince;
            return this;
        }

        public Builder shippingCity(String shippingCity) {
            this.shippingCity = shippingCity;
            return this;
        }

        public Builder shippingArea(String shippingArea) {
            this.shippingArea = shippingArea;
            return this;
        }

        public Builder shippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
            return this;
        }

        /**
         * No field is required, so building an untouched builder gives a message with every field
         * null.
         */
        public PBUserShipAddress build() {
            return new PBUserShipAddress(this);
        }
    }
}
