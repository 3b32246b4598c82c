/*
 * Immutable Wire protobuf query message with two date range strings, a user name, a status code
 * and offset/limit paging, under tags 1 to 6. Objects come from the public constructor or from
 * PBQueryMallGoodsOrderReq$Builder, which goes through the package-private constructor. equals
 * compares all six fields, and hashCode folds them in the same order and caches the result.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBQueryMallGoodsOrderReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Default values published for readers of the fields. The constructors never substitute them,
	 * so an unset field remains null.
	 */
	public static final String DEFAULT_BEGINDATE = "";
	public static final String DEFAULT_ENDDATE = "";
	public static final String DEFAULT_USERNAME = "";
	public static final Integer DEFAULT_STATUS = 0;
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String beginDate;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String endDate;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String userName;

	/**
	 * UINT32 fields are held in a signed Integer, so a wire value above Integer.MAX_VALUE reads
	 * back negative.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.UINT32)
	public final Integer status;

	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer offset;

	@ProtoField(tag = 6, type = Message.Datatype.UINT32)
	public final Integer limit;

	public PBQueryMallGoodsOrderReq(String beginDate, String endDate, String userName, Integer status, Integer offset,
			Integer limit) {
		this.beginDate = beginDate;
		this.endDate = endDate;
		this.userName = userName;
		this.status = status;
		this.offset = offset;
		this.limit = limit;
	}

	PBQueryMallGoodsOrderReq(PBQueryMallGoodsOrderReq$Builder builder) {
		this(builder.beginDate, builder.endDate, builder.userName, builder.status, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBQueryMallGoodsOrderReq))
			return false;
		PBQueryMallGoodsOrderReq o = (PBQueryMallGoodsOrderReq) object;
		return equals(beginDate, o.beginDate) && equals(endDate, o.endDate) && equals(userName, o.userName)
				&& equals(status, o.status) && equals(offset, o.offset) && equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field, with 0 meaning not yet computed. With every
		// field null except status 2 and limit 10: status gives 2, offset makes 2*37=74, and limit
		// makes 74*37+10=2748.
		int result = hashCode;
		if (result == 0) {
			result = beginDate != null ? beginDate.hashCode() : 0;
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			result = result * 37 + (userName != null ? userName.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
