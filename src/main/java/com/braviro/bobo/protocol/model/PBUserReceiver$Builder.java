/*
 * Mutable builder for PBUserReceiver: eight String fields are filled by chained setters or copied
 * from an existing message, then build() passes the builder to the message's package-private
 * constructor. No setter checks its argument, so empty or null strings pass straight through into
 * the built message.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message$Builder;

public final class PBUserReceiver$Builder extends Message$Builder<PBUserReceiver> {

	public String receiverId;
	public String userId;
	public String shippingPerson;
	public String shippingMobile;
	public String shippingProvince;
	public String shippingCity;
	public String shippingDistrict;
	public String shippingAddress;

	public PBUserReceiver$Builder() {
	}

	/**
	 * Copy constructor for editing an existing message; super(message) runs before the null check,
	 * and a null message yields a builder with all eight fields null.
	 */
	public PBUserReceiver$Builder(PBUserReceiver message) {
		super(message);
		if (message == null) return;
		this.receiverId = message.receiverId;
		this.userId = message.userId;
		this.shippingPerson = message.shippingPerson;
		this.shippingMobile = message.shippingMobile;
		this.shippingProvince = message.shippingProvince;
		this.shippingCity = message.shippingCity;
		this.shippingDistrict = message.shippingDistrict;
		this.shippingAddress = message.shippingAddress;
	}

	public PBUserReceiver$Builder receiverId(String receiverId) {
		this.receiverId = receiverId;
		return this;
	}

	public PBUserReceiver$Builder userId(String userId) {
		this.userId = userId;
		return this;
	}

	public PBUserReceiver$Builder shippingPerson(String shippingPerson) {
		this.shippingPerson = shippingPerson;
		return this;
	}

	public PBUserReceiver$Builder shippingMobile(String shippingMobile) {
		this.shippingMobile = shippingMobile;
		return this;
	}

	public PBUserReceiver$Builder shippingProvince(String shippingProvince) {
		this.shippingProvince = shippingProvince;
		return this;
	}

	public PBUserReceiver$Builder shippingCity(String shippingCity) {
		this.shippingCity = shippingCity;
		return this;
	}

	public PBUserReceiver$Builder shippingDistrict(String shippingDistrict) {
		this.shippingDistrict = shippingDistrict;
		return this;
	}

	public PBUserReceiver$Builder shippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
		return this;
	}

	/**
	 * Builds a new immutable message from the current values; the builder stays usable, and
	 * because Strings are immutable, later setter calls never change messages already built.
	 */
	@Override public PBUserReceiver build() {
		return new PBUserReceiver(this);
	}
}
