/*
 * Request message on the Wire protobuf runtime that asks for a user's quiz history one page at a
 * time, using a user id, an offset and a limit. It is built through the nested Builder or the
 * public constructor. equals and the cached hashCode cover all three fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBWinGetUserWinQuizHistoryReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_USERID = "";
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	@ProtoField(tag = 1, type = STRING)
	public final String userId;

	/**
	 * offset and limit are UINT32 on the wire but held as signed Integer, so a value above
	 * Integer.MAX_VALUE would read as negative. An unset field is null, not DEFAULT_OFFSET or
	 * DEFAULT_LIMIT.
	 */
	@ProtoField(tag = 2, type = UINT32)
	public final Integer offset;

	@ProtoField(tag = 3, type = UINT32)
	public final Integer limit;

	public PBWinGetUserWinQuizHistoryReq(String userId, Integer offset, Integer limit) {
		this.userId = userId;
		this.offset = offset;
		this.limit = limit;
	}

	private PBWinGetUserWinQuizHistoryReq(Builder builder) {
		this(builder.userId, builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBWinGetUserWinQuizHistoryReq)) return false;
		PBWinGetUserWinQuizHistoryReq other = (PBWinGetUserWinQuizHistoryReq) o;
		return equals(userId, other.userId)
			&& equals(offset, other.offset)
			&& equals(limit, other.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with userId null, offset 0 and limit 10, the steps give 0, then 0*37+0 = 0,
			// then 0*37+10 = 10.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (offset != null ? offset.hashCode() : 0);
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBWinGetUserWinQuizHistoryReq> {

		public String userId;
		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		public Builder(PBWinGetUserWinQuizHistoryReq message) {
			super(message);
			// super(message) runs before the null check, so a null message yields a builder with
			// every field null.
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

		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBWinGetUserWinQuizHistoryReq build() {
			return new PBWinGetUserWinQuizHistoryReq(this);
		}
	}

}
