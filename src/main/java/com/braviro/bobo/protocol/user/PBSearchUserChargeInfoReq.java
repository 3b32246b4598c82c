/*
 * Immutable Wire protobuf request naming a list of user names (repeated string, tag 1) and a date
 * range as two strings. The constructor takes the list through immutableCopyOf, and Builder either
 * accepts one through checkForNulls or copies one from an existing request with copyOf; build()
 * then routes the builder's values through the private constructor and setBuilder.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBSearchUserChargeInfoReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The default is an empty list; like the string defaults, the constructors do not apply it.
	 */
	public static final List<String> DEFAULT_USERNAME = Collections.emptyList();
	public static final String DEFAULT_STARTDATE = "";
	public static final String DEFAULT_ENDDATE = "";

	@ProtoField(tag = 1, type = STRING, label = REPEATED)
	public final List<String> userName;

	@ProtoField(tag = 2, type = STRING)
	public final String startDate;

	@ProtoField(tag = 3, type = STRING)
	public final String endDate;

	public PBSearchUserChargeInfoReq(List<String> userName, String startDate, String endDate) {
		// Only the list goes through immutableCopyOf; the two strings are stored as given.
		this.userName = immutableCopyOf(userName);
		this.startDate = startDate;
		this.endDate = endDate;
	}

	private PBSearchUserChargeInfoReq(Builder builder) {
		this(builder.userName, builder.startDate, builder.endDate);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBSearchUserChargeInfoReq)) return false;
		PBSearchUserChargeInfoReq other = (PBSearchUserChargeInfoReq) o;
		return equals(userName, other.userName)
				&& equals(startDate, other.startDate)
				&& equals(endDate, other.endDate);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list seeds the hash with 1 rather than 0, matching an empty list's hash.
			// Example: an empty list with both dates null gives 1, then 37, then 1369.
			result = userName != null ? userName.hashCode() : 1;
			result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBSearchUserChargeInfoReq> {

		public List<String> userName;
		public String startDate;
		public String endDate;

		public Builder() {
		}

		public Builder(PBSearchUserChargeInfoReq message) {
			super(message);
			if (message == null) return;
			this.userName = copyOf(message.userName);
			this.startDate = message.startDate;
			this.endDate = message.endDate;
		}

		public Builder userName(List<String> userName) {
			// checkForNulls screens the incoming list for null elements.
			this.userName = checkForNulls(userName);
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

		@Override
		public PBSearchUserChargeInfoReq build() {
			return new PBSearchUserChargeInfoReq(this);
		}
	}
}
