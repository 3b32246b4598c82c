/*
 * Wire builder for PBUpdateMallGoodsReq with one goods field, which is copied from an existing
 * message or set by the chained setter; build() passes the builder to the message's constructor.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;

public final class PBUpdateMallGoodsReq$Builder extends Message.Builder<PBUpdateMallGoodsReq> {

	public PBMallGoods goods;

	public PBUpdateMallGoodsReq$Builder() {
	}

	public PBUpdateMallGoodsReq$Builder(PBUpdateMallGoodsReq message) {
		super(message);
		if (message == null)
			return;
		this.goods = message.goods;
	}

	public PBUpdateMallGoodsReq$Builder goods(PBMallGoods goods) {
		this.goods = goods;
		return this;
	}

	@Override
	public PBUpdateMallGoodsReq build() {
		return new PBUpdateMallGoodsReq(this);
	}
}
