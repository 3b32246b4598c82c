/*
 * Mutable builder collecting the six filter and paging fields of PBQueryMallGoodsOrderReq. Each
 * setter assigns one field and returns this for chaining. build() hands the builder to the message
 * constructor, which reads every field once.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;

public final class PBQueryMallGoodsOrderReq$Builder extends Message.Builder<PBQueryMallGoodsOrderReq> {

	public String beginDate;

	public String endDate;

	public String userName;

	/**
	 * Boxed, so an unset status, offset or limit stays null rather than 0 until build().
	 */
	public Integer status;

	public Integer offset;

	public Integer limit;

	public PBQueryMallGoodsOrderReq$Builder() {
	}

	/**
	 * Copy constructor that starts from an existing message's values so a few fields can be
	 * changed. A null message gives an empty builder.
	 */
	public PBQueryMallGoodsOrderReq$Builder(PBQueryMallGoodsOrderReq message) {
		super(message);
		if (message == null)
			return;
		this.beginDate = message.beginDate;
		this.endDate = message.endDate;
		this.userName = message.userName;
		this.status = message.status;
		this.offset = message.offset;
		this.limit = message.limit;
	}

	public PBQueryMallGoodsOrderReq$Builder beginDate(String beginDate) {
		this.beginDate = beginDate;
		return this;
	}

	public PBQueryMallGoodsOrderReq$Builder endDate(String endDate) {
		this.endDate = endDate;
		return this;
	}

	public PBQueryMallGoodsOrderReq$Builder userName(String userName) {
		this.userName = userName;
		return this;
	}

	public PBQueryMallGoodsOrderReq$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	public PBQueryMallGoodsOrderReq$Builder offset(Integer offset) {
		this.offset = offset;
		return this;
	}

	public PBQueryMallGoodsOrderReq$Builder limit(Integer limit) {
		this.limit = limit;
		return this;
	}

	@Override
	public PBQueryMallGoodsOrderReq build() {
		return new PBQueryMallGoodsOrderReq(this);
	}
}
