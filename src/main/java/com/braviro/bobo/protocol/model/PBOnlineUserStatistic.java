/*
 * Holds one user's online-time statistic as an immutable Wire protobuf message with six optional
 * fields. It is built either through the public constructor or through the nested Builder, whose
 * build() hands its fields to the private constructor. Equality compares all six fields, and
 * hashCode keeps its result in the inherited hashCode field once the result is non-zero.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBOnlineUserStatistic extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor substitutes these DEFAULT_ values, so a field that is never set stays
	 * null on the message.
	 */
	public static final String DEFAULT_USERID = "";
	public static final Long DEFAULT_DATE = 0L;
	public static final Integer DEFAULT_MINUTES = 0;
	public static final Integer DEFAULT_TOTALDAYS = 0;
	public static final Float DEFAULT_TOTALHOURS = 0F;

	/**
	 * Tags 1 to 6 fix each field's wire number and scalar encoding; group names no type because it
	 * is a nested message.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String userId;

	@ProtoField(tag = 2, type = Datatype.INT64)
	public final Long date;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer minutes;

	@ProtoField(tag = 4)
	public final PBGroup group;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer totalDays;

	@ProtoField(tag = 6, type = Datatype.FLOAT)
	public final Float totalHours;

	public PBOnlineUserStatistic(String userId, Long date, Integer minutes, PBGroup group, Integer totalDays, Float totalHours) {
		this.userId = userId;
		this.date = date;
		this.minutes = minutes;
		this.group = group;
		this.totalDays = totalDays;
		this.totalHours = totalHours;
	}

	/**
	 * Delegates to the public constructor first, then calls setBuilder so the Wire base class sees
	 * the builder after the fields are set.
	 */
	private PBOnlineUserStatistic(Builder builder) {
		this(builder.userId, builder.date, builder.minutes, builder.group, builder.totalDays, builder.totalHours);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBOnlineUserStatistic)) return false;
		PBOnlineUserStatistic other = (PBOnlineUserStatistic) o;
		return equals(userId, other.userId)
				&& equals(date, other.date)
				&& equals(minutes, other.minutes)
				&& equals(group, other.group)
				&& equals(totalDays, other.totalDays)
				&& equals(totalHours, other.totalHours);
	}

	@Override
	public int hashCode() {
		// Zero means the hash is not yet computed, so a message whose fields hash to 0, such as
		// one with every field null, recomputes it on each call.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// Each step multiplies by 37 and adds the next field's hash, with null adding 0; with
			// only date set to 1L the result runs 1, 37, 1369, 50653, 1874161.
			result = result * 37 + (date != null ? date.hashCode() : 0);
			result = result * 37 + (minutes != null ? minutes.hashCode() : 0);
			result = result * 37 + (group != null ? group.hashCode() : 0);
			result = result * 37 + (totalDays != null ? totalDays.hashCode() : 0);
			result = result * 37 + (totalHours != null ? totalHours.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBOnlineUserStatistic> {

		public String userId;
		public Long date;
		public Integer minutes;
		public PBGroup group;
		public Integer totalDays;
		public Float totalHours;

		public Builder() {
		}

		/**
		 * A null message leaves every field null, the same as the no-argument constructor.
		 */
		public Builder(PBOnlineUserStatistic message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.date = message.date;
			this.minutes = message.minutes;
			this.group = message.group;
			this.totalDays = message.totalDays;
			this.totalHours = message.totalHours;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder date(Long date) {
			this.date = date;
			return this;
		}

		public Builder minutes(Integer minutes) {
			this.minutes = minutes;
			return this;
		}

		public Builder group(PBGroup group) {
			this.group = group;
			return this;
		}

		public Builder totalDays(Integer totalDays) {
			this.totalDays = totalDays;
			return this;
		}

		public Builder totalHours(Float totalHours) {
			this.totalHours = totalHours;
			return this;
		}

		@Override
		public PBOnlineUserStatistic build() {
			return new PBOnlineUserStatistic(this);
		}
	}
}
