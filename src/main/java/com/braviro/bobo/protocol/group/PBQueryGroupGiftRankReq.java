/*
 * Immutable Wire request for a gift ranking of groups. It carries a date type, start and end dates
 * as strings, paging offset and limit, a sort selector, an ascending flag and a tag id. Field tags
 * run 1 to 7 and then jump to 10 for tagId, so the numbers on the wire are not contiguous. Values
 * enter through the eight-argument constructor or the nested Builder, whose build goes through the
 * private constructor. equals compares all eight fields, and hashCode chains them with a
 * multiplier of 37 into a cached value.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryGroupGiftRankReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_DATETYPE = 0;
	/**
	 * Dates are plain strings, and this class does no format or ordering check on them.
	 */
	public static final String DEFAULT_STARTDATE = "";
	public static final String DEFAULT_ENDDATE = "";
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;
	public static final Integer DEFAULT_ORDERBY = 0;
	/**
	 * An unset isAsc reaches the message as null, not as this false default, because the
	 * constructor assigns the builder value as is.
	 */
	public static final Boolean DEFAULT_ISASC = false;
	public static final Integer DEFAULT_TAGID = 0;

	/**
	 * 日期类型
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer dateType;

	/**
	 * 开始时间
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String startDate;

	/**
	 * 结束时间
	 */
	@ProtoField(tag = 3, type = STRING)
	public final String endDate;

	/**
	 * 当前条数
	 */
	@ProtoField(tag = 4, type = UINT32)
	public final Integer offset;

	/**
	 * 限制条数
	 */
	@ProtoField(tag = 5, type = UINT32)
	public final Integer limit;

	/**
	 * 排行类型
	 */
	@ProtoField(tag = 6, type = UINT32)
	public final Integer orderBy;

	/**
	 * 是否升序， 默认降序
	 */
	@ProtoField(tag = 7, type = BOOL)
	public final Boolean isAsc;

	/**
	 * 标签
	 */
	@ProtoField(tag = 10, type = UINT32)
	public final Integer tagId;

	/**
	 * Arguments follow the field order, and several share a type (five Integers, two Strings).
	 * Swapped arguments therefore still compile, while the Builder's named setters keep each value
	 * tied to its field.
	 */
	public PBQueryGroupGiftRankReq(Integer dateType, String startDate, String endDate, Integer offset, Integer limit, Integer orderBy, Boolean isAsc, Integer tagId) {
		this.dateType = dateType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.offset = offset;
		this.limit = limit;
		this.orderBy = orderBy;
		this.isAsc = isAsc;
		this.tagId = tagId;
	}

	private PBQueryGroupGiftRankReq(Builder builder) {
		this(builder.dateType, builder.startDate, builder.endDate, builder.offset, builder.limit, builder.orderBy, builder.isAsc, builder.tagId);
		// Lets the Wire base class take the builder's unknown fields into the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQueryGroupGiftRankReq)) return false;
		PBQueryGroupGiftRankReq other = (PBQueryGroupGiftRankReq) o;
		// Comparison stops at the first field that differs, checked in declaration order.
		return equals(dateType, other.dateType)
				&& equals(startDate, other.startDate)
				&& equals(endDate, other.endDate)
				&& equals(offset, other.offset)
				&& equals(limit, other.limit)
				&& equals(orderBy, other.orderBy)
				&& equals(isAsc, other.isAsc)
				&& equals(tagId, other.tagId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field, with null counting as 0 and int
			// overflow wrapping silently. With only limit set to 10, the running value is 0 four
			// times, then 10, then 370, 13690 and finally 506530.
			result = dateType != null ? dateType.hashCode() : 0;
			result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
			result = result * 37 + (isAsc != null ? isAsc.hashCode() : 0);
			result = result * 37 + (tagId != null ? tagId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryGroupGiftRankReq> {

		public Integer dateType;
		public String startDate;
		public String endDate;
		public Integer offset;
		public Integer limit;
		public Integer orderBy;
		public Boolean isAsc;
		public Integer tagId;

		public Builder() {
		}

		public Builder(PBQueryGroupGiftRankReq message) {
			super(message);
			// A null source leaves all eight builder fields null.
			if (message == null) return;
			this.dateType = message.dateType;
			this.startDate = message.startDate;
			this.endDate = message.endDate;
			this.offset = message.offset;
			this.limit = message.limit;
			this.orderBy = message.orderBy;
			this.isAsc = message.isAsc;
			this.tagId = message.tagId;
		}

		/**
		 * 日期类型
		 */
		public Builder dateType(Integer dateType) {
			this.dateType = dateType;
			return this;
		}

		/**
		 * 开始时间
		 */
		public Builder startDate(String startDate) {
			this.startDate = startDate;
			return this;
		}

		/**
		 * 结束时间
		 */
		public Builder endDate(String endDate) {
			this.endDate = endDate;
			return this;
		}

		/**
		 * 当前条数
		 */
		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * 限制条数
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		/**
		 * 排行类型
		 */
		public Builder orderBy(Integer orderBy) {
			this.orderBy = orderBy;
			return this;
		}

		/**
		 * 是否升序， 默认降序
		 */
		public Builder isAsc(Boolean isAsc) {
			this.isAsc = isAsc;
			return this;
		}

		/**
		 * 标签
		 */
		public Builder tagId(Integer tagId) {
			this.tagId = tagId;
			return this;
		}

		@Override
		public PBQueryGroupGiftRankReq build() {
			return new PBQueryGroupGiftRankReq(this);
		}
	}

}
