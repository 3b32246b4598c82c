/*
 * Immutable Wire protobuf message that carries one page of PBQuizReward entries (repeated tag 1)
 * together with a PBPageInfo (tag 2). Values are set on the nested Builder and frozen by build(),
 * which goes through the private constructor. equals and the cached hashCode cover both fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBQuizRewardList extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<PBQuizReward> DEFAULT_QUIZREWARDS = Collections.emptyList();

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PBQuizReward.class)
	public final List<PBQuizReward> quizRewards;

	@ProtoField(tag = 2)
	public final PBPageInfo pageInfo;

	public PBQuizRewardList(List<PBQuizReward> quizRewards, PBPageInfo pageInfo) {
		// The list is stored through immutableCopyOf rather than as passed, while pageInfo on the
		// next line is kept by reference.
		this.quizRewards = immutableCopyOf(quizRewards);
		this.pageInfo = pageInfo;
	}

	private PBQuizRewardList(Builder builder) {
		this(builder.quizRewards, builder.pageInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQuizRewardList)) return false;
		PBQuizRewardList other = (PBQuizRewardList) o;
		return equals(quizRewards, other.quizRewards)
			&& equals(pageInfo, other.pageInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// An absent list hashes as 1, not 0, so with both fields null the result is 1*37+0 =
			// 37.
			result = quizRewards != null ? quizRewards.hashCode() : 1;
			result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQuizRewardList> {

		public List<PBQuizReward> quizRewards;
		public PBPageInfo pageInfo;

		public Builder() {
		}

		public Builder(PBQuizRewardList message) {
			super(message);
			if (message == null) return;
			// The builder takes the list through copyOf instead of sharing the message's field
			// directly.
			this.quizRewards = copyOf(message.quizRewards);
			this.pageInfo = message.pageInfo;
		}

		public Builder quizRewards(List<PBQuizReward> quizRewards) {
			this.quizRewards = checkForNulls(quizRewards);
			return this;
		}

		public Builder pageInfo(PBPageInfo pageInfo) {
			this.pageInfo = pageInfo;
			return this;
		}

		@Override
		public PBQuizRewardList build() {
			return new PBQuizRewardList(this);
		}
	}

}
