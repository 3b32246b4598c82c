/*
 * Immutable Wire paging request that holds an offset (tag 1) and a limit (tag 2) as uint32
 * numbers. Callers fill it through the constructor or the nested Builder. equals and hashCode
 * cover both fields, and the hash is cached on the message after the first nonzero result.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBListMoreGroupReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Both defaults are 0, but nothing here substitutes them, so a field left unset stays null.
	 */
	public static final Integer DEFAULT_OFFSET = 0;
	public static final Integer DEFAULT_LIMIT = 0;

	/**
	 * 当前条数
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer offset;

	/**
	 * 限制条数
	 */
	@ProtoField(tag = 2, type = UINT32)
	public final Integer limit;

	public PBListMoreGroupReq(Integer offset, Integer limit) {
		this.offset = offset;
		this.limit = limit;
	}

	private PBListMoreGroupReq(Builder builder) {
		this(builder.offset, builder.limit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBListMoreGroupReq)) return false;
		PBListMoreGroupReq other = (PBListMoreGroupReq) o;
		return equals(offset, other.offset)
				&& equals(limit, other.limit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = offset != null ? offset.hashCode() : 0;
			// With offset 20 and limit 10 the hash is 20 * 37 + 10 = 750. Swapping them gives 10 *
			// 37 + 20 = 390, so field order matters.
			result = result * 37 + (limit != null ? limit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBListMoreGroupReq> {

		public Integer offset;
		public Integer limit;

		public Builder() {
		}

		public Builder(PBListMoreGroupReq message) {
			super(message);
			// Copying from null leaves offset and limit null.
			if (message == null) return;
			this.offset = message.offset;
			this.limit = message.limit;
		}

		/**
		 * 当前条数
		 */
		public Builder offset(Integer offset) {
			this.offset = offset;
			return this;
		}

		/**
		 * 限制条数
		 */
		public Builder limit(Integer limit) {
			this.limit = limit;
			return this;
		}

		@Override
		public PBListMoreGroupReq build() {
			return new PBListMoreGroupReq(this);
		}
	}

}
