/*
 * Wraps a repeated list of PBGiftInfo messages in one Wire message. The constructor stores the
 * list through the inherited immutableCopyOf helper, the builder setter runs the list through
 * checkForNulls, and equality and the cached hash depend only on the list.
 */
package com.braviro.bobo.protocol.gift;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 礼物信息列表
 */
public final class PBGiftInfoList extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBGiftInfo> DEFAULT_GIFTS = Collections.emptyList();

	/**
	 * REPEATED with messageType tells Wire that each element is encoded as a nested PBGiftInfo
	 * under tag 1.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = PBGiftInfo.class)
	public final List<PBGiftInfo> gifts;

	public PBGiftInfoList(java.util.List<PBGiftInfo> gifts) {
		this.gifts = immutableCopyOf(gifts);
	}

	private PBGiftInfoList(PBGiftInfoList.Builder builder) {
		this(builder.gifts);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBGiftInfoList)) return false;
		PBGiftInfoList o = (PBGiftInfoList) other;
		return equals(gifts, o.gifts);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1 rather than 0, which is also the hash of an empty list, so
			// both count as a computed hash and are not recomputed.
			result = gifts != null ? gifts.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGiftInfoList> {

		public java.util.List<PBGiftInfo> gifts;

		public Builder() {
			super();
		}

		public Builder(PBGiftInfoList message) {
			super(message);
			if (message == null) return;
			// Uses the inherited copyOf so that later edits to the builder's list are not made on
			// the source message's list.
			this.gifts = copyOf(message.gifts);
		}

		public Builder gifts(java.util.List<PBGiftInfo> gifts) {
			this.gifts = checkForNulls(gifts);
			return this;
		}

		@Override
		public PBGiftInfoList build() {
			return new PBGiftInfoList(this);
		}
	}
}
