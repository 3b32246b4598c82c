/*
 * Immutable Wire message requesting hot IP details for one group: the group id, a time range as
 * two strings, a date type code, and an offset and limit for paging. The nested Builder collects
 * the six values through chained setters. build() passes them unchanged to the public constructor,
 * after which setBuilder hands the builder to the base class. equals and hashCode cover all six
 * fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 发布者热点IP详情请求参数
 */
public final class PBAdQueryGroupHotIpDetailReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructor never substitutes these defaults; an unset groupId, for instance, remains
	 * null instead of 0.
	 */
	public static final Integer DEFAULT_GROUPID = 0;
	public static final String DEFAULT_BEGINTIME = "";
	public static final String DEFAULT_ENDTIME = "";
	public static final Integer DEFAULT_DATETYPE = 0;
	/**
	 * offset and limit use UINT32 on the wire but sit in a signed Integer, so values past
	 * 2147483647 appear negative in Java.
	 */
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * 小组id
	 */
	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer groupId;

	/**
	 * 起始时间
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String beginTime;

	/**
	 * 结束时间
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String endTime;

	/**
	 * 日期类型
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public final Integer dateType;

	/**
	 * 起始页
	 */
	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer offset;

	/**
	 * 页记录数
	 */
	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer limit;

	public PBAdQueryGroupHotIpDetailReq(Integer groupId, String beginTime,
			String endTime, Integer dateType, Integer offset, Integer limit) {
		this.groupId = groupId;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.dateType = dateType;
		this.offset = offset;
		this.limit = limit;
	}

	private PBAdQueryGroupHotIpDetailReq(Builder builder) {
		this(builder.groupId, builder.beginTime, builder.endTime,
				builder.dateType, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBAdQueryGroupHotIpDetailReq))
			return false;
		PBAdQueryGroupHotIpDetailReq other = (PBAdQueryGroupHotIpDetailReq) obj;
		// Compares the six fields in declaration order and stops at the first mismatch.
		return equals(groupId, other.groupId)
				&& equals(beginTime, other.beginTime)
				&& equals(endTime, other.endTime)
				&& equals(dateType, other.dateType)
				&& equals(offset, other.offset) && equals(limit, other.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The inherited cache treats 0 as unset. For example, groupId 3, limit 10 and every other
		// field null give 3, 111, 4107, 151959, 5622483, then 208031871+10=208031881.
		if (result == 0) {
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<PBAdQueryGroupHotIpDetailReq> {

		public Integer groupId;
		public String beginTime;
		public String endTime;
		public Integer dateType;
		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		/**
		 * A null message leaves the builder empty; otherwise each field is taken by reference from
		 * the message.
		 */
		public Builder(PBAdQueryGroupHotIpDetailReq message) {
			super(message);
			if (message == null)
				return;
			this.groupId = message.groupId;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
			this.dateType = message.dateType;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder groupId(Integer groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder beginTime(String beginTime) {
			this.beginTime = beginTime;
			return this;
		}

		public Builder endTime(String endTime) {
			this.endTime = endTime;
			return this;
		}

		public Builder dateType(Integer dateType) {
			this.dateType = dateType;
			return this;
		}

		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBAdQueryGroupHotIpDetailReq build() {
			// No field is validated or defaulted here, so a builder left empty produces a message
			// whose six fields are all null.
			return new PBAdQueryGroupHotIpDetailReq(this);
		}
	}

}
