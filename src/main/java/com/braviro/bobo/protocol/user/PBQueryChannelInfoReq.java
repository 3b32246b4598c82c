/*
 * Immutable Wire protobuf request naming a date range as two strings plus a device type, under
 * tags 1 to 3. Values flow from Builder's chained setters into build(), then through the private
 * constructor and setBuilder; equals and hashCode cover all three fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryChannelInfoReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * No constructor applies these defaults; an unset field is left null.
	 */
	public static final String DEFAULT_STARTDATE = "";
	public static final String DEFAULT_ENDDATE = "";
	public static final Integer DEFAULT_DEVICETYPE = 0;

	@ProtoField(tag = 1, type = STRING)
	public final String startDate;

	@ProtoField(tag = 2, type = STRING)
	public final String endDate;

	/**
	 * A uint32 held in an Integer: wire values above Integer.MAX_VALUE come out negative.
	 */
	@ProtoField(tag = 3, type = UINT32)
	public final Integer deviceType;

	public PBQueryChannelInfoReq(String startDate, String endDate, Integer deviceType) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.deviceType = deviceType;
	}

	private PBQueryChannelInfoReq(Builder builder) {
		this(builder.startDate, builder.endDate, builder.deviceType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQueryChannelInfoReq)) return false;
		PBQueryChannelInfoReq other = (PBQueryChannelInfoReq) o;
		return equals(startDate, other.startDate)
				&& equals(endDate, other.endDate)
				&& equals(deviceType, other.deviceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not yet cached. Example: deviceType 3 with both dates null gives 0, then 0,
		// then 3.
		if (result == 0) {
			result = startDate != null ? startDate.hashCode() : 0;
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryChannelInfoReq> {

		public String startDate;
		public String endDate;
		public Integer deviceType;

		public Builder() {
		}

		public Builder(PBQueryChannelInfoReq message) {
			super(message);
			// Returning early on a null source keeps the three fields null.
			if (message == null) return;
			this.startDate = message.startDate;
			this.endDate = message.endDate;
			this.deviceType = message.deviceType;
		}

		public Builder startDate(String startDate) {
			this.startDate = startDate;
			return this;
		}

		public Builder endDate(String endDate) {
			this.endDate = endDate;
			return this;
		}

		public Builder deviceType(Integer deviceType) {
			this.deviceType = deviceType;
			return this;
		}

		@Override
		public PBQueryChannelInfoReq build() {
			return new PBQueryChannelInfoReq(this);
		}
	}
}
