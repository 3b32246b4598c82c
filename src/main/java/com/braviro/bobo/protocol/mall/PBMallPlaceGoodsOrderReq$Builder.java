/*
 * Mutable builder for PBMallPlaceGoodsOrderReq. Set user and goods through the chained setters or
 * copy them from an existing message, then call build(), which passes this builder to the
 * message's package-private constructor.
 */
package com.braviro.bobo.protocol.mall;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

public final class PBMallPlaceGoodsOrderReq$Builder extends Message.Builder<PBMallPlaceGoodsOrderReq> {

	public PBWinUser user;

	public PBMallGoods goods;

	public PBMallPlaceGoodsOrderReq$Builder() {
	}

	public PBMallPlaceGoodsOrderReq$Builder(PBMallPlaceGoodsOrderReq message) {
		super(message);
		// A null message leaves both fields null.
		if (message == null)
			return;
		this.user = message.user;
		this.goods = message.goods;
	}

	public PBMallPlaceGoodsOrderReq$Builder user(PBWinUser user) {
		this.user = user;
		return this;
	}

	public PBMallPlaceGoodsOrderReq$Builder goods(PBMallGoods goods) {
		this.goods = goods;
		return this;
	}

	@Override
	public PBMallPlaceGoodsOrderReq build() {
		return new PBMallPlaceGoodsOrderReq(this);
	}
}
