/*
 * Wraps one page of PBOnlineUserStatistic items together with its PBPageInfo as an immutable Wire
 * message. The Builder collects both values, and build() routes them through the public
 * constructor, which stores the list via immutableCopyOf.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBOnlineUserStatisticList extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBOnlineUserStatistic> DEFAULT_ITEMS = Collections.emptyList();

	/**
	 * The repeated label on tag 1 lets this field hold any number of items, including none.
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = PBOnlineUserStatistic.class)
	public final List<PBOnlineUserStatistic> items;

	@ProtoField(tag = 2)
	public final PBPageInfo pageInfo;

	public PBOnlineUserStatisticList(List<PBOnlineUserStatistic> items, PBPageInfo pageInfo) {
		this.items = immutableCopyOf(items);
		this.pageInfo = pageInfo;
	}

	private PBOnlineUserStatisticList(Builder builder) {
		this(builder.items, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBOnlineUserStatisticList)) return false;
		PBOnlineUserStatisticList other = (PBOnlineUserStatisticList) o;
		return equals(items, other.items)
				&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1 rather than 0, and the stored value is reused only once it
			// is non-zero.
			result = items != null ? items.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBOnlineUserStatisticList> {

		public List<PBOnlineUserStatistic> items;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		/**
		 * A null message leaves both items and pageInfo null.
		 */
		public Builder(PBOnlineUserStatisticList message) {
			super(message);
			if (message == null) return;
			this.items = copyOf(message.items);
			this.pageInfo = message.pageInfo;
		}

		/**
		 * Replaces any list already set rather than appending to it.
		 */
		public Builder items(List<PBOnlineUserStatistic> items) {
			this.items = checkForNulls(items);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBOnlineUserStatisticList build() {
			return new PBOnlineUserStatisticList(this);
		}
	}
}
