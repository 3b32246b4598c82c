/*
 * Carries a match-schedule query as a Wire protobuf message with four optional fields: date,
 * noLive, sportType and isInstant. Callers fill a Builder and call build(), which runs the private
 * constructor. The fields are final, so to change one you pass the message to new
 * Builder(message), edit it and build again. equals and hashCode both cover all four fields, and
 * hashCode caches its result in the base class's hashCode field.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQueryMatchScheduleReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The DEFAULT_ constants are the values to assume when a field is null, because a null field
	 * means it was not set. DEFAULT_SPORTTYPE 0 is the number that FOOTBALL_MATCH carries in
	 * PBSportType.
	 */
	public static final String DEFAULT_DATE = "";
	public static final Boolean DEFAULT_NOLIVE = false;
	public static final Integer DEFAULT_SPORTTYPE = 0;
	public static final Boolean DEFAULT_ISINSTANT = false;

	/**
	 * Tag numbers identify fields on the wire and must stay fixed; tags 2 to 4 are not used by
	 * this message.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String date;

	@ProtoField(tag = 5, type = Datatype.BOOL)
	public final Boolean noLive;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public final Integer sportType;

	@ProtoField(tag = 7, type = Datatype.BOOL)
	public final Boolean isInstant;

	public PBQueryMatchScheduleReq(String date, Boolean noLive, Integer sportType, Boolean isInstant) {
		this.date = date;
		this.noLive = noLive;
		this.sportType = sportType;
		this.isInstant = isInstant;
	}

	private PBQueryMatchScheduleReq(Builder builder) {
		this(builder.date, builder.noLive, builder.sportType, builder.isInstant);
		// Passes the builder to the Message base so it can take over state the builder holds
		// beyond these four fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBQueryMatchScheduleReq))
			return false;
		PBQueryMatchScheduleReq o = (PBQueryMatchScheduleReq) other;
		return equals(date, o.date) && equals(noLive, o.noLive) && equals(sportType, o.sportType)
				&& equals(isInstant, o.isInstant);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means the hash has not been computed yet. A message whose hash really is 0, such as
		// one with all four fields null, therefore recomputes it on every call.
		if (result == 0) {
			result = date != null ? date.hashCode() : 0;
			result = result * 37 + (noLive != null ? noLive.hashCode() : 0);
			result = result * 37 + (sportType != null ? sportType.hashCode() : 0);
			result = result * 37 + (isInstant != null ? isInstant.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryMatchScheduleReq> {

		public String date;
		public Boolean noLive;
		public Integer sportType;
		public Boolean isInstant;

		public Builder() {
		}

		public Builder(PBQueryMatchScheduleReq message) {
			super(message);
			// A null message leaves every field null, the same result as the no-argument
			// constructor.
			if (message == null)
				return;
			this.date = message.date;
			this.noLive = message.noLive;
			this.sportType = message.sportType;
			this.isInstant = message.isInstant;
		}

		public Builder date(String date) {
			this.date = date;
			return this;
		}

		public Builder noLive(Boolean noLive) {
			this.noLive = noLive;
			return this;
		}

		public Builder sportType(Integer sportType) {
			this.sportType = sportType;
			return this;
		}

		public Builder isInstant(Boolean isInstant) {
			this.isInstant = isInstant;
			return this;
		}

		@Override
		public PBQueryMatchScheduleReq build() {
			return new PBQueryMatchScheduleReq(this);
		}
	}

}
