/*
 * Immutable paging request that filters by review status, sent as a Wire message with reviewStatus
 * on tag 1 and offset and limit on tags 9 and 10. Tags 2 to 8 are unused, and changing any tag
 * number breaks decoding against peers that still use the old ones. Builder collects the values in
 * public mutable fields, and build() copies them into the final fields through the private
 * constructor. Null means unset, and the DEFAULT_ zeros are left for readers to apply.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 审核查询晒照
 */
public final class PBQueryReviewPostImagesReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These zeros are only published values; no constructor substitutes them for null.
	 */
	public static final Integer DEFAULT_REVIEWSTATUS = 0;
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * 审核状态
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	public final Integer reviewStatus;

	/**
	 * 分页参数， 启示标号
	 */
	@ProtoField(tag = 9, type = Message.Datatype.UINT32)
	public final Integer offset;

	/**
	 * 分页参数， 每页多少条
	 */
	@ProtoField(tag = 10, type = Message.Datatype.UINT32)
	public final Integer limit;

	/**
	 * Direct construction skips the builder, so no base builder state is attached.
	 */
	public PBQueryReviewPostImagesReq(Integer reviewStatus, Integer offset, Integer limit) {
		this.reviewStatus = reviewStatus;
		this.offset = offset;
		this.limit = limit;
	}

	private PBQueryReviewPostImagesReq(Builder builder) {
		// Order matters: this(...) must come first in Java, so setBuilder can only run afterwards.
		this(builder.reviewStatus, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBQueryReviewPostImagesReq)) return false;
		PBQueryReviewPostImagesReq o = (PBQueryReviewPostImagesReq) other;
		// Messages of another class are unequal even when their three values match, because the
		// instanceof check fails first.
		return equals(reviewStatus, o.reviewStatus)
				&& equals(offset, o.offset)
				&& equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		// Example: reviewStatus 2, offset 10, limit 5 gives 2*37+10 = 84, then 84*37+5 = 3113,
		// which is cached in the inherited field for later calls.
		int result = hashCode;
		if (result == 0) {
			result = reviewStatus != null ? reviewStatus.hashCode() : 0;
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryReviewPostImagesReq> {

		public Integer reviewStatus;
		public Integer offset;
		public Integer limit;

		public Builder() {
			super();
		}

		public Builder(PBQueryReviewPostImagesReq message) {
			super(message);
			// A null message gives a builder with every field null.
			if (message == null) return;
			this.reviewStatus = message.reviewStatus;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		/**
		 * 审核状态
		 */
		public Builder reviewStatus(Integer reviewStatus) {
			// Setters return the builder so calls can be chained before build().
			this.reviewStatus = reviewStatus;
			return this;
		}

		/**
		 * 分页参数， 启示标号
		 */
		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * 分页参数， 每页多少条
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBQueryReviewPostImagesReq build() {
			// Each call makes a new instance, so later setter calls do not change messages that
			// were already built.
			return new PBQueryReviewPostImagesReq(this);
		}
	}
}
