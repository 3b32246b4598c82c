/*
 * Pairs a PBMatch with a PBLiveChannel in one request, both encoded as embedded messages at tags 1
 * and 2. It defines no default constants, so an unset field is simply null. Instances come from
 * Builder.build() or the public constructor, and equality and hashing cover both fields.
 */
package com.braviro.bobo.protocol.match;

import com.braviro.bobo.protocol.channel.PBLiveChannel;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSetMatchLiveChannelReq extends Message {

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final PBMatch match;

	@ProtoField(tag = 2)
	public final PBLiveChannel liveChannel;

	public PBSetMatchLiveChannelReq(PBMatch match, PBLiveChannel liveChannel) {
		this.match = match;
		this.liveChannel = liveChannel;
	}

	private PBSetMatchLiveChannelReq(Builder builder) {
		this(builder.match, builder.liveChannel);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PBSetMatchLiveChannelReq))
			return false;
		PBSetMatchLiveChannelReq o = (PBSetMatchLiveChannelReq) other;
		return equals(match, o.match) && equals(liveChannel, o.liveChannel);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with both fields null the result is 0, so the cache stays empty and the
			// hash is recomputed on each call. With only match set, the result is
			// match.hashCode().
			result = match != null ? match.hashCode() : 0;
			result = result * 37 + (liveChannel != null ? liveChannel.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBSetMatchLiveChannelReq> {

		public PBMatch match;
		public PBLiveChannel liveChannel;

		public Builder() {
		}

		public Builder(PBSetMatchLiveChannelReq message) {
			super(message);
			// A null source leaves both builder fields null.
			if (message == null)
				return;
			this.match = message.match;
			this.liveChannel = message.liveChannel;
		}

		public Builder match(PBMatch match) {
			this.match = match;
			return this;
		}

		public Builder liveChannel(PBLiveChannel liveChannel) {
			this.liveChannel = liveChannel;
			return this;
		}

		@Override
		public PBSetMatchLiveChannelReq build() {
			return new PBSetMatchLiveChannelReq(this);
		}
	}

}
