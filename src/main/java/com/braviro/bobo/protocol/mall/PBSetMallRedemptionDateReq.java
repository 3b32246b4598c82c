/*
 * Immutable Wire protobuf message carrying a start and an end value as signed 64-bit integers
 * under tags 1 and 2. The class stores both values as given, without comparing them.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBSetMallRedemptionDateReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Zero defaults published for readers. The constructors leave unset fields null instead of
	 * applying them.
	 */
	public static final Long DEFAULT_STARTDATE = 0L;
	public static final Long DEFAULT_ENDDATE = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long startDate;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long endDate;

	public PBSetMallRedemptionDateReq(Long startDate, Long endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	PBSetMallRedemptionDateReq(PBSetMallRedemptionDateReq$Builder builder) {
		this(builder.startDate, builder.endDate);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof PBSetMallRedemptionDateReq))
			return false;
		PBSetMallRedemptionDateReq o = (PBSetMallRedemptionDateReq) object;
		return equals(startDate, o.startDate) && equals(endDate, o.endDate);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Long.hashCode folds the high and low 32 bits together. startDate 5 and endDate 7
			// give 5*37+7=192.
			result = startDate != null ? startDate.hashCode() : 0;
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
