/*
 * Mutable builder for PBSetMallRedemptionDateReq holding startDate and endDate as boxed Longs.
 * Chained setters or the copy constructor fill them, and build() creates the immutable message.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;

public final class PBSetMallRedemptionDateReq$Builder extends Message.Builder<PBSetMallRedemptionDateReq> {

	/**
	 * Boxed, so a value never set stays null in the built message.
	 */
	public Long startDate;

	public Long endDate;

	public PBSetMallRedemptionDateReq$Builder() {
	}

	public PBSetMallRedemptionDateReq$Builder(PBSetMallRedemptionDateReq message) {
		super(message);
		if (message == null)
			return;
		this.startDate = message.startDate;
		this.endDate = message.endDate;
	}

	public PBSetMallRedemptionDateReq$Builder startDate(Long startDate) {
		this.startDate = startDate;
		return this;
	}

	public PBSetMallRedemptionDateReq$Builder endDate(Long endDate) {
		this.endDate = endDate;
		return this;
	}

	@Override
	public PBSetMallRedemptionDateReq build() {
		return new PBSetMallRedemptionDateReq(this);
	}
}
