/*
 * Immutable Wire protobuf record pairing a channel type with a new count and an active count; it
 * is the element type of the repeated field in PBQueryChannelInfoRsp. Builder fills the three
 * values with chained setters, and build() passes them through the private constructor, which then
 * calls setBuilder.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBQueryChannelInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CHANNELTYPE = 0;
	public static final Long DEFAULT_NEWCOUNT = 0L;
	public static final Long DEFAULT_ACTIVECOUNT = 0L;

	@ProtoField(tag = 1, type = UINT32)
	public final Integer channelType;

	/**
	 * Both counts are uint64 on the wire but held in a Java Long, so values past Long.MAX_VALUE
	 * appear negative.
	 */
	@ProtoField(tag = 2, type = UINT64)
	public final Long newCount;

	@ProtoField(tag = 3, type = UINT64)
	public final Long activeCount;

	public PBQueryChannelInfo(Integer channelType, Long newCount, Long activeCount) {
		this.channelType = channelType;
		this.newCount = newCount;
		this.activeCount = activeCount;
	}

	private PBQueryChannelInfo(Builder builder) {
		this(builder.channelType, builder.newCount, builder.activeCount);
		setBuilder(builder);
	}

	/**
	 * Compares field by field through Message's null-tolerant equals helper, so two instances with
	 * all fields null are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQueryChannelInfo)) return false;
		PBQueryChannelInfo other = (PBQueryChannelInfo) o;
		return equals(channelType, other.channelType)
				&& equals(newCount, other.newCount)
				&& equals(activeCount, other.activeCount);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Recomputed whenever the cached value is zero. Example: channelType 2, newCount 10 and
		// activeCount null give 2, then 84, then 3108.
		if (result == 0) {
			result = channelType != null ? channelType.hashCode() : 0;
			result = result * 37 + (newCount != null ? newCount.hashCode() : 0);
			result = result * 37 + (activeCount != null ? activeCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryChannelInfo> {

		public Integer channelType;
		public Long newCount;
		public Long activeCount;

		public Builder() {
		}

		public Builder(PBQueryChannelInfo message) {
			super(message);
			// With a null source the three fields stay null.
			if (message == null) return;
			this.channelType = message.channelType;
			this.newCount = message.newCount;
			this.activeCount = message.activeCount;
		}

		public Builder channelType(Integer channelType) {
			this.channelType = channelType;
			return this;
		}

		public Builder newCount(Long newCount) {
			this.newCount = newCount;
			return this;
		}

		public Builder activeCount(Long activeCount) {
			this.activeCount = activeCount;
			return this;
		}

		@Override
		public PBQueryChannelInfo build() {
			return new PBQueryChannelInfo(this);
		}
	}
}
