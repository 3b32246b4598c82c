/*
 * Immutable Wire protobuf message pairing a PBWinUser (tag 1) with a PBMallGoods (tag 2).
 * Instances come from the public constructor or from PBMallPlaceGoodsOrderReq$Builder.build().
 * Both fields take part in equality and in the cached hash.
 */
package com.braviro.bobo.protocol.mall;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMallPlaceGoodsOrderReq extends Message {

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final PBWinUser user;

	@ProtoField(tag = 2)
	public final PBMallGoods goods;

	public PBMallPlaceGoodsOrderReq(PBWinUser user, PBMallGoods goods) {
		this.user = user;
		this.goods = goods;
	}

	PBMallPlaceGoodsOrderReq(PBMallPlaceGoodsOrderReq$Builder builder) {
		this(builder.user, builder.goods);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBMallPlaceGoodsOrderReq))
			return false;
		PBMallPlaceGoodsOrderReq o = (PBMallPlaceGoodsOrderReq) object;
		return equals(user, o.user) && equals(goods, o.goods);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = user != null ? user.hashCode() : 0;
			// Fields combine in declaration order with multiplier 37. If user hashes to 3 and
			// goods to 5, the result is 3*37+5=116.
			result = result * 37 + (goods != null ? goods.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
