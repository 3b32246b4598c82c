/*
 * Immutable Wire protobuf paging request holding offset and limit as UINT32 values. Equality and
 * the cached hash use both fields.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBQueryMallGoodsReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * The two fields use tags 2 and 3. These numbers, not the field names, identify the values on
	 * the wire.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	public final Integer offset;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer limit;

	public PBQueryMallGoodsReq(Integer offset, Integer limit) {
		this.offset = offset;
		this.limit = limit;
	}

	PBQueryMallGoodsReq(PBQueryMallGoodsReq$Builder builder) {
		this(builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBQueryMallGoodsReq))
			return false;
		PBQueryMallGoodsReq o = (PBQueryMallGoodsReq) object;
		return equals(offset, o.offset) && equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		// Offset 2 and limit 10 give 2*37+10=84, which is stored so later calls skip the
		// arithmetic.
		int result = hashCode;
		if (result == 0) {
			result = offset != null ? offset.hashCode() : 0;
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
