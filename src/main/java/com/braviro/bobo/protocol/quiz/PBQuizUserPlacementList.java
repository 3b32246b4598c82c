/*
 * Immutable Wire protobuf message that holds one page of PBQuizUserPlacement records (repeated tag
 * 1) plus a PBPageInfo (tag 2). The nested Builder collects both values and build() freezes them
 * through the private constructor. equals and the cached hashCode take the list first, then the
 * page info.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQuizUserPlacementList extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBQuizUserPlacement> DEFAULT_USERPLACEMENTS = Collections.emptyList();

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBQuizUserPlacement.class)
	public final List<PBQuizUserPlacement> userPlacements;

	@ProtoField(tag = 2)
	public final PBPageInfo pageInfo;

	public PBQuizUserPlacementList(List<PBQuizUserPlacement> userPlacements, PBPageInfo pageInfo) {
		// The list is stored through immutableCopyOf rather than as passed, while pageInfo on the
		// next line is kept by reference.
		this.userPlacements = immutableCopyOf(userPlacements);
		this.pageInfo = pageInfo;
	}

	private PBQuizUserPlacementList(Builder builder) {
		this(builder.userPlacements, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQuizUserPlacementList)) return false;
		PBQuizUserPlacementList other = (PBQuizUserPlacementList) o;
		return equals(userPlacements, other.userPlacements)
			&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, and an empty list also gives 1 under the List.hashCode
			// contract, so null and empty lists yield the same hash.
			result = userPlacements != null ? userPlacements.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQuizUserPlacementList> {

		public List<PBQuizUserPlacement> userPlacements;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		public Builder(PBQuizUserPlacementList message) {
			super(message);
			if (message == null) return;
			this.userPlacements = copyOf(message.userPlacements);
			this.pageInfo = message.pageInfo;
		}

		public Builder userPlacements(List<PBQuizUserPlacement> userPlacements) {
			// This setter screens the list through checkForNulls, but assigning the public field
			// directly skips that step.
			this.userPlacements = checkForNulls(userPlacements);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBQuizUserPlacementList build() {
			return new PBQuizUserPlacementList(this);
		}
	}

}
