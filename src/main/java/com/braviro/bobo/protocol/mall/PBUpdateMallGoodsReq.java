/*
 * Immutable Wire protobuf message wrapping a single PBMallGoods under tag 1, built either directly
 * or from PBUpdateMallGoodsReq$Builder. equals and the cached hash depend on goods alone.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUpdateMallGoodsReq extends Message {

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final PBMallGoods goods;

	public PBUpdateMallGoodsReq(PBMallGoods goods) {
		this.goods = goods;
	}

	PBUpdateMallGoodsReq(PBUpdateMallGoodsReq$Builder builder) {
		this(builder.goods);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBUpdateMallGoodsReq))
			return false;
		return equals(goods, ((PBUpdateMallGoodsReq) object).goods);
	}

	@Override
	public int hashCode() {
		// A result of 0, as with a null goods, never counts as cached, so it is recomputed on each
		// call.
		int result = hashCode;
		if (result == 0) {
			result = goods != null ? goods.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

}
