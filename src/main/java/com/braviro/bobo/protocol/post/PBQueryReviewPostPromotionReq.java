/*
 * Request message asking for posts in a given review status, one page at a time, encoded by Wire
 * from the ProtoField tags. Its layout matches the review-images request, with reviewStatus on tag
 * 1 and offset and limit on tags 9 and 10, but it is a separate class, so equals never matches
 * across the two. Values go in either positionally or through the chained Builder setters. build()
 * then copies them into final fields, and hashCode caches its result once the result is non-zero.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 审核查询推广帖子
 */
public final class PBQueryReviewPostPromotionReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults, so a caller must treat a null field as this
	 * default.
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
	 * All three parameters are Integers, so swapping offset and limit still compiles; the named
	 * Builder setters avoid that mistake.
	 */
	public PBQueryReviewPostPromotionReq(Integer reviewStatus, Integer offset, Integer limit) {
		this.reviewStatus = reviewStatus;
		this.offset = offset;
		this.limit = limit;
	}

	private PBQueryReviewPostPromotionReq(Builder builder) {
		this(builder.reviewStatus, builder.offset, builder.limit);
		// Passing the builder to the base Message is the last step, after every field has been
		// assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBQueryReviewPostPromotionReq)) return false;
		PBQueryReviewPostPromotionReq o = (PBQueryReviewPostPromotionReq) other;
		// Returns false as soon as one pair differs, comparing reviewStatus, then offset, then
		// limit.
		return equals(reviewStatus, o.reviewStatus)
				&& equals(offset, o.offset)
				&& equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields are mixed in declaration order with multiplier 37, so offset 1 with limit 0
			// (hash 37) differs from offset 0 with limit 1 (hash 1).
			result = reviewStatus != null ? reviewStatus.hashCode() : 0;
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryReviewPostPromotionReq> {

		public Integer reviewStatus;
		public Integer offset;
		public Integer limit;

		public Builder() {
			super();
		}

		public Builder(PBQueryReviewPostPromotionReq message) {
			super(message);
			// A null message yields a builder with nothing set.
			if (message == null) return;
			this.reviewStatus = message.reviewStatus;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		/**
		 * 审核状态
		 */
		public Builder reviewStatus(Integer reviewStatus) {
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
		public PBQueryReviewPostPromotionReq build() {
			// Nothing is checked, so a negative or null limit still builds.
			return new PBQueryReviewPostPromotionReq(this);
		}
	}
}
