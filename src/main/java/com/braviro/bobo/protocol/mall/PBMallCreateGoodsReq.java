/*
 * Immutable protobuf message, built on the Wire library, carrying one nested PBMallGoods under tag
 * 1. Equality and hashing depend only on that field.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMallCreateGoodsReq extends Message {

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final PBMallGoods goods;

	public PBMallCreateGoodsReq(PBMallGoods goods) {
		this.goods = goods;
	}

	/**
	 * Called from a builder's build(). It takes the goods value from the builder, then passes the
	 * builder to the inherited setBuilder.
	 */
	PBMallCreateGoodsReq(PBMallCreateGoodsReq$Builder builder) {
		this(builder.goods);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBMallCreateGoodsReq))
			return false;
		return equals(goods, ((PBMallCreateGoodsReq) object).goods);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where zero means not yet computed. A
		// null goods hashes to 0, so in that case the hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = goods != null ? goods.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

}
