/*
 * Carries a paged listing request as a Wire protobuf message: two user id strings plus an offset
 * and a limit. The field tags run from 1 to 4 in declaration order, and equals and hashCode walk
 * the fields in that same order. The Builder collects values through chained setters. Its build()
 * passes them to the package-private constructor, which delegates to the public one and then hands
 * the builder to the Message base.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBPwListOtherUserQuizReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_REQUESTUSERID = "";
	/**
	 * Offset and limit both default to zero.
	 */
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	@ProtoField(tag = 2, type = STRING)
	public final String requestUserId;

	/**
	 * Declared UINT32 on the wire but held in a signed Integer, so a value above 2147483647 reads
	 * as negative in Java.
	 */
	@ProtoField(tag = 3, type = UINT32)
	public final Integer offset;

	@ProtoField(tag = 4, type = UINT32)
	public final Integer limit;

	public PBPwListOtherUserQuizReq(String userId, String requestUserId, Integer offset, Integer limit) {
		this.userId = userId;
		this.requestUserId = requestUserId;
		this.offset = offset;
		this.limit = limit;
	}

	PBPwListOtherUserQuizReq(Builder builder) {
		this(builder.userId, builder.requestUserId, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBPwListOtherUserQuizReq)) return false;
		PBPwListOtherUserQuizReq o = (PBPwListOtherUserQuizReq) other;
		// Two requests are equal only when all four fields match, which includes the same user id
		// sitting in the same slot.
		return equals(userId, o.userId)
				&& equals(requestUserId, o.requestUserId)
				&& equals(offset, o.offset)
				&& equals(limit, o.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Integer.hashCode is the value itself. With userId null, requestUserId null, offset
			// 20 and limit 10, the result goes 0, 0, 20, then 20*37+10 = 750.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBPwListOtherUserQuizReq> {

		public String userId;
		public String requestUserId;
		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		/**
		 * Copies the four field references from the message; a null message leaves them all null.
		 */
		public Builder(PBPwListOtherUserQuizReq message) {
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.requestUserId = message.requestUserId;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder requestUserId(String requestUserId) {
			this.requestUserId = requestUserId;
			return this;
		}

		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * No range check is made; any Integer, including null, is stored as given.
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBPwListOtherUserQuizReq build() {
			return new PBPwListOtherUserQuizReq(this);
		}
	}

}
