/*
 * Immutable Wire protobuf message carrying eight String fields under tags 1 to 8. Values arrive
 * through the public constructor or through PBUserReceiver$Builder.build(), which uses the
 * package-private constructor and then registers the builder with the base class. equals and
 * hashCode both range over all eight fields in the same order, so equal messages always hash
 * alike.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class PBUserReceiver extends Message {

	/**
	 * The constructors never apply these defaults: an unset field stays null. equals treats null
	 * and the default as different, although hashCode gives both 0.
	 */
	public static final String DEFAULT_RECEIVERID = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_SHIPPINGPERSON = "";
	public static final String DEFAULT_SHIPPINGMOBILE = "";
	public static final String DEFAULT_SHIPPINGPROVINCE = "";
	public static final String DEFAULT_SHIPPINGCITY = "";
	public static final String DEFAULT_SHIPPINGDISTRICT = "";
	public static final String DEFAULT_SHIPPINGADDRESS = "";
	private static final long serialVersionUID = 0L;
	/**
	 * Each tag number is the field's identity on the wire; all eight are STRING, and renumbering a
	 * tag breaks compatibility with peers that share the schema.
	 */
	@ProtoField(tag = 1, type = Message$Datatype.STRING) public final String receiverId;

	@ProtoField(tag = 2, type = Message$Datatype.STRING) public final String userId;

	@ProtoField(tag = 3, type = Message$Datatype.STRING) public final String shippingPerson;

	@ProtoField(tag = 4, type = Message$Datatype.STRING) public final String shippingMobile;

	@ProtoField(tag = 5, type = Message$Datatype.STRING) public final String shippingProvince;

	@ProtoField(tag = 6, type = Message$Datatype.STRING) public final String shippingCity;

	@ProtoField(tag = 7, type = Message$Datatype.STRING) public final String shippingDistrict;

	@ProtoField(tag = 8, type = Message$Datatype.STRING) public final String shippingAddress;

	public PBUserReceiver(String receiverId, String userId, String shippingPerson, String shippingMobile,
			String shippingProvince, String shippingCity, String shippingDistrict, String shippingAddress) {
		this.receiverId = receiverId;
		this.userId = userId;
		this.shippingPerson = shippingPerson;
		this.shippingMobile = shippingMobile;
		this.shippingProvince = shippingProvince;
		this.shippingCity = shippingCity;
		this.shippingDistrict = shippingDistrict;
		this.shippingAddress = shippingAddress;
	}

	/**
	 * setBuilder is called only after all eight fields are assigned, handing the builder to the
	 * Wire base class so any unknown fields it kept survive into this message.
	 */
	PBUserReceiver(PBUserReceiver$Builder builder) {
		this(builder.receiverId, builder.userId, builder.shippingPerson, builder.shippingMobile, builder.shippingProvince,
				builder.shippingCity, builder.shippingDistrict, builder.shippingAddress);
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBUserReceiver)) return false;
		PBUserReceiver o = (PBUserReceiver) other;
		// Compares field by field through the base class helper and stops at the first mismatch;
		// String equality is case-sensitive, so values differing only in case make the messages
		// unequal.
		return equals(receiverId, o.receiverId) && equals(userId, o.userId) && equals(shippingPerson, o.shippingPerson)
				&& equals(shippingMobile, o.shippingMobile) && equals(shippingProvince, o.shippingProvince)
				&& equals(shippingCity, o.shippingCity) && equals(shippingDistrict, o.shippingDistrict)
				&& equals(shippingAddress, o.shippingAddress);
	}

	@Override public int hashCode() {
		// Cached in the inherited hashCode field, where 0 means not yet computed. Example: with
		// only shippingAddress set, the result is just that String's hash, since the seven earlier
		// steps each multiply 0 by 37 and add 0. A message whose result is 0, such as one with all
		// fields null, is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = receiverId != null ? receiverId.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (shippingPerson != null ? shippingPerson.hashCode() : 0);
			result = result * 37 + (shippingMobile != null ? shippingMobile.hashCode() : 0);
			result = result * 37 + (shippingProvince != null ? shippingProvince.hashCode() : 0);
			result = result * 37 + (shippingCity != null ? shippingCity.hashCode() : 0);
			result = result * 37 + (shippingDistrict != null ? shippingDistrict.hashCode() : 0);
			result = result * 37 + (shippingAddress != null ? shippingAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
