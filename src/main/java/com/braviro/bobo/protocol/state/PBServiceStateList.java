/*
 * Immutable protobuf message pairing a repeated list of service-state messages with paging
 * information for the same result. Both the public constructor and the Builder end in an
 * unmodifiable copy of the list, and the Builder rejects lists that hold null entries.
 */
package com.braviro.bobo.protocol.state;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBServiceStateList extends Message {

	public static final List<PBServiceState> DEFAULT_SERVICES = Collections.emptyList();

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = REPEATED, messageType = PBServiceState.class)
	public final List<PBServiceState> services;

	@ProtoField(tag = 2)
	public final PBPageInfo pageInfo;

	public PBServiceStateList(List<PBServiceState> services, PBPageInfo pageInfo) {
		// Copying into an unmodifiable list keeps the message immutable even if the caller later
		// changes the list it passed in.
		this.services = immutableCopyOf(services);
		this.pageInfo = pageInfo;
	}

	private PBServiceStateList(Builder builder) {
		this(builder.services, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBServiceStateList)) return false;
		PBServiceStateList other = (PBServiceStateList) o;
		return equals(services, other.services)
				&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1 rather than 0, the same as an empty list's hash, so an
			// empty list with pageInfo null gives 37.
			result = services != null ? services.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBServiceStateList> {

		public List<PBServiceState> services;
		public PBPageInfo pageInfo;

		public Builder() {
			super();
		}

		public Builder(PBServiceStateList message) {
			super(message);
			if (message == null) return;
			// Takes a separate copy so edits made through this builder do not reach the source
			// message's list.
			this.services = copyOf(message.services);
			this.pageInfo = message.pageInfo;
		}

		public Builder services(List<PBServiceState> services) {
			// checkForNulls throws on a list holding a null element, before the assignment, so the
			// builder keeps its previous list.
			this.services = checkForNulls(services);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBServiceStateList build() {
			return new PBServiceStateList(this);
		}
	}

}
