/*
 * Mutable builder for the offset/limit paging message PBQueryMallGoodsReq. It can be seeded from
 * an existing message, changed through chained setters, and turned into an immutable message with
 * build().
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;

public final class PBQueryMallGoodsReq$Builder extends Message.Builder<PBQueryMallGoodsReq> {

	public Integer offset;

	public Integer limit;

	public PBQueryMallGoodsReq$Builder() {
	}

	public PBQueryMallGoodsReq$Builder(PBQueryMallGoodsReq message) {
		super(message);
		if (message == null)
			return;
		this.offset = message.offset;
		this.limit = message.limit;
	}

	public PBQueryMallGoodsReq$Builder offset(Integer offset) {
		this.offset = offset;
		return this;
	}

	public PBQueryMallGoodsReq$Builder limit(Integer limit) {
		this.limit = limit;
		return this;
	}

	@Override
	public PBQueryMallGoodsReq build() {
		return new PBQueryMallGoodsReq(this);
	}
}
