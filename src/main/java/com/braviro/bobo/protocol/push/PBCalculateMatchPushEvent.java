/*
 * Immutable push payload pairing an event code with a related team name, encoded by Wire with
 * event on tag 1 and relateTeam on tag 2. The event is kept as a raw Integer instead of the
 * PBMatchPushEvent type, so any int passes through unchecked and the caller maps it back to a
 * constant. Builder gathers the two values and build() copies them into the final fields.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 算盘推送事件
 */
public final class PBCalculateMatchPushEvent extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_EVENT = 0;
	/**
	 * The empty-string default is never substituted for null here.
	 */
	public static final String DEFAULT_RELATETEAM = "";

	/**
	 * 推送事件枚举
	 * @see com.braviro.bobo.protocol.push.PBMatchPushEvent
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer event;

	/**
	 * 关联球队
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String relateTeam;

	/**
	 * Both values are stored as given; an event number that matches no enum constant is still
	 * accepted.
	 */
	public PBCalculateMatchPushEvent(Integer event, String relateTeam) {
		this.event = event;
		this.relateTeam = relateTeam;
	}

	private PBCalculateMatchPushEvent(Builder builder) {
		this(builder.event, builder.relateTeam);
		// Runs after this(...), since Java requires the delegating constructor call to come first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBCalculateMatchPushEvent)) return false;
		PBCalculateMatchPushEvent o = (PBCalculateMatchPushEvent) other;
		// Team names are compared with String equality, so case differences make two events
		// unequal.
		return equals(event, o.event)
				&& equals(relateTeam, o.relateTeam);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: event 6 with relateTeam null gives 6*37+0 = 222. Both fields null gives 0,
			// which is never cached.
			result = event != null ? event.hashCode() : 0;
			result = result * 37 + (relateTeam != null ? relateTeam.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBCalculateMatchPushEvent> {

		public Integer event;
		public String relateTeam;

		public Builder() {
			super();
		}

		public Builder(PBCalculateMatchPushEvent message) {
			super(message);
			// A null message leaves both fields null.
			if (message == null) return;
			this.event = message.event;
			this.relateTeam = message.relateTeam;
		}

		/**
		 * 推送事件枚举
		 * @see com.braviro.bobo.protocol.push.PBMatchPushEvent
		 */
		public Builder event(Integer event) {
			// Expects a wire number such as PBMatchPushEvent.HALFTIME_EVENT.getValue(), which is
			// 6, not an ordinal.
			this.event = event;
			return this;
		}

		/**
		 * 关联球队
		 */
		public Builder relateTeam(String relateTeam) {
			this.relateTeam = relateTeam;
			return this;
		}

		@Override
		public PBCalculateMatchPushEvent build() {
			// Builds even when event is null, because nothing is required.
			return new PBCalculateMatchPushEvent(this);
		}
	}
}
