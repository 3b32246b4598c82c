/*
 * Immutable Wire protobuf request holding only an offset and a limit for paging a feedback list,
 * at tags 5 and 6. Builder sets the pair with chained setters, and build() passes it to the
 * private constructor, which also calls setBuilder.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryFeedbackListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * Both values are uint32 on the wire but held in a Java Integer, so anything above
	 * Integer.MAX_VALUE reads back negative; the zero defaults are not applied by the
	 * constructors.
	 */
	@ProtoField(tag = 5, type = UINT32)
	public final Integer offset;

	@ProtoField(tag = 6, type = UINT32)
	public final Integer limit;

	public PBQueryFeedbackListReq(Integer offset, Integer limit) {
		this.offset = offset;
		this.limit = limit;
	}

	private PBQueryFeedbackListReq(PBQueryFeedbackListReq.Builder builder) {
		this(builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBQueryFeedbackListReq)) return false;
		PBQueryFeedbackListReq other = (PBQueryFeedbackListReq) o;
		return equals(offset, other.offset)
				&& equals(limit, other.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Example: offset 20 and limit 10 give 20*37+10 = 750; a zero result is never cached and
		// is computed again.
		if (result == 0) {
			result = offset != null ? offset.hashCode() : 0;
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBQueryFeedbackListReq> {

		public Integer offset;

		public Integer limit;

		public Builder() {
		}

		public Builder(PBQueryFeedbackListReq message) {
			super(message);
			if (message == null) return;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBQueryFeedbackListReq build() {
			return new PBQueryFeedbackListReq(this);
		}
	}
}
