/*
 * Mutable builder for PBUpdateUserAddressReq holding a user id and five shipping strings. Each
 * setter overwrites one field and returns this. build() passes the builder to the message's
 * package-private constructor, which copies the six values.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;

public final class PBUpdateUserAddressReq$Builder extends Message.Builder<PBUpdateUserAddressReq> {

	public String userId;

	public String shippingPerson;

	public String shippingMobile;

	public String shippingProvince;

	public String shippingCity;

	public String shippingAddress;

	public PBUpdateUserAddressReq$Builder() {
	}

	/**
	 * Copy constructor that seeds all six fields from an existing message, so a caller can change
	 * only shippingCity, for example, and rebuild. A null message leaves every field null.
	 */
	public PBUpdateUserAddressReq$Builder(PBUpdateUserAddressReq message) {
		super(message);
		if (message == null)
			return;
		this.userId = message.userId;
		this.shippingPerson = message.shippingPerson;
		this.shippingMobile = message.shippingMobile;
		this.shippingProvince = message.shippingProvince;
		this.shippingCity = message.shippingCity;
		this.shippingAddress = message.shippingAddress;
	}

	public PBUpdateUserAddressReq$Builder userId(String userId) {
		this.userId = userId;
		return this;
	}

	public PBUpdateUserAddressReq$Builder shippingPerson(String shippingPerson) {
		this.shippingPerson = shippingPerson;
		return this;
	}

	public PBUpdateUserAddressReq$Builder shippingMobile(String shippingMobile) {
		this.shippingMobile = shippingMobile;
		return this;
	}

	public PBUpdateUserAddressReq$Builder shippingProvince(String shippingProvince) {
		this.shippingProvince = shippingProvince;
		return this;
	}

	public PBUpdateUserAddressReq$Builder shippingCity(String shippingCity) {
		this.shippingCity = shippingCity;
		return this;
	}

	public PBUpdateUserAddressReq$Builder shippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
		return this;
	}

	/**
	 * Each call creates a new message, so the builder may be changed and built again without
	 * affecting earlier results.
	 */
	@Override
	public PBUpdateUserAddressReq build() {
		return new PBUpdateUserAddressReq(this);
	}
}
