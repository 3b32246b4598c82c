/*
 * Immutable Wire protobuf message that pairs a user id with a shipping contact and address:
 * person, mobile, province, city and street address, all strings. The builder path ends in the
 * package-private constructor, which forwards to the public one and then calls setBuilder. equals
 * compares all six fields, and hashCode folds them in declaration order and caches the result.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBUpdateUserAddressReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults published for readers. Neither constructor applies them, so an omitted field stays
	 * null.
	 */
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_SHIPPINGPERSON = "";
	public static final String DEFAULT_SHIPPINGMOBILE = "";
	public static final String DEFAULT_SHIPPINGPROVINCE = "";
	public static final String DEFAULT_SHIPPINGCITY = "";
	public static final String DEFAULT_SHIPPINGADDRESS = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String userId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String shippingPerson;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String shippingMobile;

	/**
	 * Tags jump from 3 to 6. Tags 4 and 5 are not declared in this class, so an incoming value
	 * with either tag maps to no field here.
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String shippingProvince;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String shippingCity;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public final String shippingAddress;

	public PBUpdateUserAddressReq(String userId, String shippingPerson, String shippingMobile,
			String shippingProvince, String shippingCity, String shippingAddress) {
		this.userId = userId;
		this.shippingPerson = shippingPerson;
		this.shippingMobile = shippingMobile;
		this.shippingProvince = shippingProvince;
		this.shippingCity = shippingCity;
		this.shippingAddress = shippingAddress;
	}

	PBUpdateUserAddressReq(PBUpdateUserAddressReq$Builder builder) {
		this(builder.userId, builder.shippingPerson, builder.shippingMobile, builder.shippingProvince,
				builder.shippingCity, builder.shippingAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBUpdateUserAddressReq))
			return false;
		PBUpdateUserAddressReq o = (PBUpdateUserAddressReq) object;
		return equals(userId, o.userId) && equals(shippingPerson, o.shippingPerson)
				&& equals(shippingMobile, o.shippingMobile) && equals(shippingProvince, o.shippingProvince)
				&& equals(shippingCity, o.shippingCity) && equals(shippingAddress, o.shippingAddress);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited field, where 0 means not computed yet. Each step
		// multiplies by 37 before adding the next field's hash (0 for null), so field order
		// affects the result.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (shippingPerson != null ? shippingPerson.hashCode() : 0);
			result = result * 37 + (shippingMobile != null ? shippingMobile.hashCode() : 0);
			result = result * 37 + (shippingProvince != null ? shippingProvince.hashCode() : 0);
			result = result * 37 + (shippingCity != null ? shippingCity.hashCode() : 0);
			result = result * 37 + (shippingAddress != null ? shippingAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
