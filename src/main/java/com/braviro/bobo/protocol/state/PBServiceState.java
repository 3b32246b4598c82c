/*
 * Immutable protobuf message carrying one service's id, name, numeric state, description and
 * update time, encoded through Wire's field annotations. Instances come from the public
 * constructor or from filling the nested Builder and calling build. The build path runs through
 * the private constructor, which also carries the builder's unknown fields onto the message.
 * equals and hashCode cover only the five declared fields, and the hash is computed once and
 * cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBServiceState extends Message {

	/**
	 * Fallback values for a caller to use when a field is null; the constructors store nulls as
	 * given and never substitute these.
	 */
	public static final Long DEFAULT_SERVICEID = 0L;
	public static final String DEFAULT_NAME = "";
	public static final Integer DEFAULT_STATE = 0;
	public static final String DEFAULT_DESCRIPTION = "";
	public static final Long DEFAULT_UPDATEDATE = 0L;

	private static final long serialVersionUID = 0L;

	/**
	 * The tag number, not the field name, identifies each value on the wire, so changing a tag
	 * makes new code disagree with existing encoded data.
	 */
	@ProtoField(tag = 1, type = INT64)
	public final Long serviceId;

	@ProtoField(tag = 2, type = STRING)
	public final String name;

	@ProtoField(tag = 3, type = INT32)
	public final Integer state;

	@ProtoField(tag = 4, type = STRING)
	public final String description;

	@ProtoField(tag = 5, type = INT64)
	public final Long updateDate;

	public PBServiceState(Long serviceId, String name, Integer state, String description, Long updateDate) {
		this.serviceId = serviceId;
		this.name = name;
		this.state = state;
		this.description = description;
		this.updateDate = updateDate;
	}

	private PBServiceState(Builder builder) {
		this(builder.serviceId, builder.name, builder.state, builder.description, builder.updateDate);
		// Runs after the field copy so the builder's unknown fields are attached to the finished
		// message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBServiceState)) return false;
		PBServiceState other = (PBServiceState) o;
		return equals(serviceId, other.serviceId)
				&& equals(name, other.name)
				&& equals(state, other.state)
				&& equals(description, other.description)
				&& equals(updateDate, other.updateDate);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not yet computed, so a message whose hash really is 0 is recomputed on every
		// call. Example: serviceId 1L with every other field null gives 1, then 37, 1369, 50653
		// and 1874161.
		if (result == 0) {
			result = serviceId != null ? serviceId.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (description != null ? description.hashCode() : 0);
			result = result * 37 + (updateDate != null ? updateDate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBServiceState> {

		public Long serviceId;
		public String name;
		public Integer state;
		public String description;
		public Long updateDate;

		public Builder() {
			super();
		}

		public Builder(PBServiceState message) {
			super(message);
			// A null message yields an empty builder, the same as the no-argument constructor.
			if (message == null) return;
			this.serviceId = message.serviceId;
			this.name = message.name;
			this.state = message.state;
			this.description = message.description;
			this.updateDate = message.updateDate;
		}

		public Builder serviceId(Long serviceId) {
			this.serviceId = serviceId;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder state(Integer state) {
			this.state = state;
			return this;
		}

		public Builder description(String description) {
			this.description = description;
			return this;
		}

		public Builder updateDate(Long updateDate) {
			this.updateDate = updateDate;
			return this;
		}

		@Override
		public PBServiceState build() {
			return new PBServiceState(this);
		}
	}

}
