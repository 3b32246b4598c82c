/*
 * Immutable Wire protobuf request carrying a record id (unsigned 64-bit on the wire, tag 1) and a
 * status integer (tag 2). Builder collects the two values with chained setters, and build() hands
 * them to the private constructor, which also passes the builder to setBuilder.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBProcessUserEditReviewReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_RECORDID = 0L;
	public static final Integer DEFAULT_STATUS = 0;

	/**
	 * Java has no unsigned long, so uint64 values above Long.MAX_VALUE show up here as negative
	 * numbers.
	 */
	@ProtoField(tag = 1, type = UINT64)
	public final Long recordId;

	@ProtoField(tag = 2, type = INT32)
	public final Integer status;

	public PBProcessUserEditReviewReq(Long recordId, Integer status) {
		this.recordId = recordId;
		this.status = status;
	}

	private PBProcessUserEditReviewReq(Builder builder) {
		this(builder.recordId, builder.status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBProcessUserEditReviewReq)) return false;
		PBProcessUserEditReviewReq other = (PBProcessUserEditReviewReq) o;
		return equals(recordId, other.recordId)
				&& equals(status, other.status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The cached value is only trusted when non-zero. Example: recordId 5 and status 2 give 5,
		// then 5*37+2 = 187.
		if (result == 0) {
			result = recordId != null ? recordId.hashCode() : 0;
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBProcessUserEditReviewReq> {

		public Long recordId;
		public Integer status;

		public Builder() {
		}

		public Builder(PBProcessUserEditReviewReq message) {
			super(message);
			// A null source returns early, leaving both fields null instead of throwing.
			if (message == null) return;
			this.recordId = message.recordId;
			this.status = message.status;
		}

		public Builder recordId(Long recordId) {
			this.recordId = recordId;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		@Override
		public PBProcessUserEditReviewReq build() {
			return new PBProcessUserEditReviewReq(this);
		}
	}
}
