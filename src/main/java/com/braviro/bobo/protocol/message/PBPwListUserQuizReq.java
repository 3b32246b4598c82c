/*
 * Carries a paged listing request for a single user id as a Wire protobuf message, with offset and
 * limit stored in final fields. Having one id fewer than the other-user request, it shifts offset
 * to tag 2 and limit to tag 3, so the two classes must not share tag numbers. Building goes
 * through the Builder's setters and build(), or through the public constructor directly.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBPwListUserQuizReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	/**
	 * Declared UINT32 but held in a signed Integer, so a value above 2147483647 reads as negative.
	 */
	@ProtoField(tag = 2, type = UINT32)
	public final Integer offset;

	@ProtoField(tag = 3, type = UINT32)
	public final Integer limit;

	public PBPwListUserQuizReq(String userId, Integer offset, Integer limit) {
		this.userId = userId;
		this.offset = offset;
		this.limit = limit;
	}

	PBPwListUserQuizReq(Builder builder) {
		this(builder.userId, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBPwListUserQuizReq)) return false;
		PBPwListUserQuizReq o = (PBPwListUserQuizReq) other;
		return equals(userId, o.userId)
				&& equals(offset, o.offset)
				&& equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached 0 means not yet computed. With userId null, offset 0 and limit 0 the sum is 0,
		// so that hash is rebuilt on every call.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPwListUserQuizReq> {

		public String userId;
		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		/**
		 * A null message leaves userId, offset and limit null.
		 */
		public Builder(PBPwListUserQuizReq message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * Stores any Integer, including null or a negative value, without a check.
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBPwListUserQuizReq build() {
			return new PBPwListUserQuizReq(this);
		}
	}

}
