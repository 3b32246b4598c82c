/*
 * Immutable Wire protobuf request for one page of channel detail: a channel type, a start and end
 * date kept as plain strings, and an offset and limit for paging. Builder gathers the five values
 * with chained setters; build() routes them through the private constructor, which copies them and
 * then calls setBuilder. equals and hashCode both walk the fields in declaration order.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryChannelDetailReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Offset and limit both default to zero here; the constructors never substitute these values,
	 * so an unset field is null and any fallback is up to the reader.
	 */
	public static final Integer DEFAULT_CHANNELTYPE = 0;
	public static final String DEFAULT_STARTDATE = "";
	public static final String DEFAULT_ENDDATE = "";
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * Declared uint32 but held in an Integer, so wire values above Integer.MAX_VALUE read back as
	 * negative.
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer channelType;

	@ProtoField(tag = 2, type = STRING)
	public final String startDate;

	@ProtoField(tag = 3, type = STRING)
	public final String endDate;

	/**
	 * The paging fields sit at tags 8 and 9 rather than following on from 3; the tag numbers, not
	 * the order or the names, must stay fixed for peers to keep decoding the same fields.
	 */
	@ProtoField(tag = 8, type = INT32)
	public final Integer offset;

	@ProtoField(tag = 9, type = INT32)
	public final Integer limit;

	public PBQueryChannelDetailReq(Integer channelType, String startDate, String endDate, Integer offset, Integer limit) {
		this.channelType = channelType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.offset = offset;
		this.limit = limit;
	}

	private PBQueryChannelDetailReq(Builder builder) {
		this(builder.channelType, builder.startDate, builder.endDate, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQueryChannelDetailReq)) return false;
		PBQueryChannelDetailReq other = (PBQueryChannelDetailReq) o;
		return equals(channelType, other.channelType)
				&& equals(startDate, other.startDate)
				&& equals(endDate, other.endDate)
				&& equals(offset, other.offset)
				&& equals(limit, other.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Folds the five fields in order with multiplier 37, null counting as 0. Example:
		// channelType 1 and the rest null gives 1*37^4 = 1874161.
		if (result == 0) {
			result = channelType != null ? channelType.hashCode() : 0;
			result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryChannelDetailReq> {

		public Integer channelType;
		public String startDate;
		public String endDate;
		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		public Builder(PBQueryChannelDetailReq message) {
			super(message);
			if (message == null) return;
			this.channelType = message.channelType;
			this.startDate = message.startDate;
			this.endDate = message.endDate;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder channelType(Integer channelType) {
			this.channelType = channelType;
			return this;
		}

		public Builder startDate(String startDate) {
			this.startDate = startDate;
			return this;
		}

		public Builder endDate(String endDate) {
			this.endDate = endDate;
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
		public PBQueryChannelDetailReq build() {
			return new PBQueryChannelDetailReq(this);
		}
	}
}
