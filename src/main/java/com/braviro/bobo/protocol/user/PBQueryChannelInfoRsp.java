/*
 * Immutable Wire protobuf response wrapping a single repeated field of PBQueryChannelInfo records
 * under tag 1. The public constructor stores the list through immutableCopyOf, and Builder either
 * takes a list through checkForNulls or copies one out of an existing response with copyOf;
 * build() then feeds the private constructor.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.MESSAGE;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBQueryChannelInfoRsp extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBQueryChannelInfo> DEFAULT_CHANNELINFO = Collections.emptyList();

	@ProtoField(tag = 1, type = MESSAGE, messageType = PBQueryChannelInfo.class, label = REPEATED)
	public final List<PBQueryChannelInfo> channelInfo;

	public PBQueryChannelInfoRsp(List<PBQueryChannelInfo> channelInfo) {
		this.channelInfo = immutableCopyOf(channelInfo);
	}

	private PBQueryChannelInfoRsp(Builder builder) {
		this(builder.channelInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQueryChannelInfoRsp)) return false;
		return equals(channelInfo, ((PBQueryChannelInfoRsp) o).channelInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same value the List contract gives an empty list, so
			// the two collide in hashing.
			result = channelInfo != null ? channelInfo.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryChannelInfoRsp> {

		public List<PBQueryChannelInfo> channelInfo;

		public Builder() {
		}

		public Builder(PBQueryChannelInfoRsp message) {
			super(message);
			if (message == null) return;
			this.channelInfo = copyOf(message.channelInfo);
		}

		public Builder channelInfo(List<PBQueryChannelInfo> channelInfo) {
			// checkForNulls screens the incoming list for null elements before it is kept.
			this.channelInfo = checkForNulls(channelInfo);
			return this;
		}

		@Override
		public PBQueryChannelInfoRsp build() {
			return new PBQueryChannelInfoRsp(this);
		}
	}
}
