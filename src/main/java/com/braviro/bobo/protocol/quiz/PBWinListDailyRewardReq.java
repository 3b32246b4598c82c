/*
 * Request message on the Wire protobuf runtime for listing daily rewards: a date held as a string,
 * an offset and a limit for paging, and a flag named isBackStage. Fields are set on the nested
 * Builder and frozen by build(), or passed straight to the public constructor. equals and the
 * cached hashCode take all four fields in tag order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBWinListDailyRewardReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_DATE = "";
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;
	public static final Boolean DEFAULT_ISBACKSTAGE = false;

	/**
	 * The date is a plain STRING, and this class imposes no format on it.
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String date;

	@ProtoField(tag = 2, type = UINT32)
	public final Integer offset;

	@ProtoField(tag = 3, type = UINT32)
	public final Integer limit;

	/**
	 * The flag is a Boolean rather than a boolean, so an unset flag is null and not
	 * DEFAULT_ISBACKSTAGE.
	 */
	@ProtoField(tag = 4, type = BOOL)
	public final Boolean isBackStage;

	public PBWinListDailyRewardReq(String date, Integer offset, Integer limit, Boolean isBackStage) {
		this.date = date;
		this.offset = offset;
		this.limit = limit;
		this.isBackStage = isBackStage;
	}

	private PBWinListDailyRewardReq(Builder builder) {
		this(builder.date, builder.offset, builder.limit, builder.isBackStage);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBWinListDailyRewardReq)) return false;
		PBWinListDailyRewardReq other = (PBWinListDailyRewardReq) o;
		return equals(date, other.date)
			&& equals(offset, other.offset)
			&& equals(limit, other.limit)
			&& equals(isBackStage, other.isBackStage);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with date null, offset 0, limit 20 and isBackStage false, the steps give 0,
			// 0, 20, then 20*37+1237 = 1977.
			result = date != null ? date.hashCode() : 0;
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			result = result * 37 + (isBackStage != null ? isBackStage.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBWinListDailyRewardReq> {

		public String date;
		public Integer offset;
		public Integer limit;
		public Boolean isBackStage;

		public Builder() {
		}

		public Builder(PBWinListDailyRewardReq message) {
			super(message);
			if (message == null) return;
			this.date = message.date;
			this.offset = message.offset;
			this.limit = message.limit;
			this.isBackStage = message.isBackStage;
		}

		public Builder date(String date) {
			this.date = date;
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

		public Builder isBackStage(Boolean isBackStage) {
			this.isBackStage = isBackStage;
			return this;
		}

		/**
		 * build() can run more than once, and each call makes a new message from the builder's
		 * current field values.
		 */
		@Override
		public PBWinListDailyRewardReq build() {
			return new PBWinListDailyRewardReq(this);
		}
	}

}
