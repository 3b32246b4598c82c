/*
 * Wire builder for PBMallCreateGoodsReq with one goods field, which is copied from an existing
 * message or set by the chained setter; build() passes the builder to the message's constructor.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;

public final class PBMallCreateGoodsReq$Builder extends Message.Builder<PBMallCreateGoodsReq> {

	public PBMallGoods goods;

	public PBMallCreateGoodsReq$Builder() {
	}

	public PBMallCreateGoodsReq$Builder(PBMallCreateGoodsReq message) {
		super(message);
		if (message == null)
			return;
		this.goods = message.goods;
	}

	public PBMallCreateGoodsReq$Builder goods(PBMallGoods goods) {
		this.goods = goods;
		return this;
	}

	@Override
	public PBMallCreateGoodsReq build() {
		return new PBMallCreateGoodsReq(this);
	}
}
